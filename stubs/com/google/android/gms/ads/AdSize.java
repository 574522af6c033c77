package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner size (the SDK is not served here): the presets the
 * screens pass to AdView.setAdSize: the standard BANNER, and the result screen's own preset (which
 * SDK size it stood for is not known).
 */
public final class AdSize {
    /**
     * Both presets carry no width or height, unlike the SDK's sizes.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize RESULT_SCREEN_BANNER = new AdSize();

    private AdSize() {
    }
}
