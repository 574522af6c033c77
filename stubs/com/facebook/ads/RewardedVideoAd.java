package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's rewarded video (the SDK is not served here). It is
 * never loaded, so isAdLoaded() answers false and the app grants nothing. show() shows nothing.
 */
public class RewardedVideoAd {
    /**
     * Always false here; the SDK answers true once a video has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }
}
