package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialize does nothing.
 */
public class MobileAds {
    /**
     * Never calls the listener, which the SDK calls once initialized.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
