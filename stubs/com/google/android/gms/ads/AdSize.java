package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner size (the SDK is not served here): the presets the
 * screens pass to AdView.setAdSize. f is the standard banner, h the result screen's preset.
 */
public final class AdSize {
    public static final AdSize f = new AdSize();
    public static final AdSize h = new AdSize();

    private AdSize() {
    }
}
