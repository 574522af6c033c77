package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's rewarded video (the SDK is not served here). It is
 * never loaded, so isAdLoaded() answers false and the app grants nothing; only a test's own call to
 * setLoaded may make it report loaded. show() shows nothing.
 */
public class RewardedVideoAd {
    private boolean loaded;

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    /** For tests only: makes the ad report loaded. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
