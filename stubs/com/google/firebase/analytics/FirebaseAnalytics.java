package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics (the SDK is not served here): one instance that records nothing.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
