package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' RewardedVideoAd (the SDK is not served here; there it is an
 * interface, here a class so that a test can make one). It is never loaded, so isLoaded() answers
 * false and the app grants nothing; only a test's own call to setLoaded may make it report loaded.
 * show() shows nothing.
 */
public class RewardedVideoAd {
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }

    /** For tests only: makes the ad report loaded. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
