package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import b.f.d.w.u;

/**
 * Stand-in for Firebase Cloud Messaging's service (the SDK is not served here). A plain Service:
 * no message ever arrives through it, so e(u) (onMessageReceived) runs only when called with a
 * RemoteMessage made in code, and g(String) is onNewToken.
 */
public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void e(u remoteMessage) {
    }

    public void g(String token) {
    }
}
