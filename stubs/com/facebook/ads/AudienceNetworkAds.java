package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's initializer (the SDK is not served here): does nothing.
 */
public final class AudienceNetworkAds {
    /**
     * Does nothing here; the SDK's initialize starts the Audience Network.
     */
    public static void initialize(Context context) {
    }
}
