package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's banner view (the SDK is not served here). A plain,
 * empty view; loadAd never loads an ad and never calls the listener back.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Empty: no ad loads and no listener is called, unlike the SDK's loadAd.
     */
    public void loadAd(AdViewLoadConfig config) {
    }

    public static class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig();
        }
    }

    public static class AdViewLoadConfig {
    }
}
