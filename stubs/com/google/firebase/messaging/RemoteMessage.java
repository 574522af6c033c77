package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the SDK is not served here), made from
 * the message's Bundle: bundle is that Bundle ("from" is the sender), getData() the data payload
 * (every string entry that is not "from" or a "google." / "gcm." key), getNotification() the
 * notification, present when the Bundle has "gcm.notification.body".
 */
public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps "message_type" and "collapse_key" strings, which the SDK's getData leaves out.
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.")
                    && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = bundle.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        /** The notification's text (the SDK's getBody()). */
        public final String body;

        Notification(String body) {
            this.body = body;
        }
    }
}
