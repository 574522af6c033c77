/*
 * Common parent for the screens. It extends FullScreenActivity with four interstitial methods
 * whose bodies are empty, so subclasses can call them without any effect.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

/**
 * Base of the app's screens: full screen, plus the interstitial ad calls. No interstitial ad
 * service is part of this build (the ad libraries are stand-ins that never show an ad), so these
 * calls show nothing.
 */
public class BaseActivity extends FullScreenActivity {

    public void showAdMobInterstitial() {
    }

    public void showFacebookInterstitial() {
    }

    public void loadInterstitial() {
    }

    public void loadFacebookInterstitial() {
    }
}
