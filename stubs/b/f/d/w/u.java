package b.f.d.w;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the SDK is not served here), made from
 * the message's Bundle: a is that Bundle ("from" is the sender), h() the data payload (every
 * string entry that is not "from" or a "google." / "gcm." key), l() the notification, present when
 * the Bundle has "gcm.notification.body".
 */
public class u {
    public final Bundle a;

    public u(Bundle bundle) {
        this.a = bundle;
    }

    /** getData */
    public Map<String, String> h() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.")
                    && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** getNotification */
    public Notification l() {
        String body = a.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        /** getBody */
        public final String a;

        Notification(String body) {
            this.a = body;
        }
    }
}
