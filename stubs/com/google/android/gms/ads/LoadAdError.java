package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here): message is its
 * message (the SDK's getMessage()).
 */
public class LoadAdError {
    public String message;
}
