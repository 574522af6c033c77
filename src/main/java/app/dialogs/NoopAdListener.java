package app.dialogs;

import android.content.SharedPreferences;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

/**
 * Shared instance whose callback ignores the status it is given.
 */
public final class NoopAdListener implements b.f.b.b.a.x.c_2 {
    public static final NoopAdListener instance = new NoopAdListener();

    @Override
    public final void a(b.f.b.b.a.x.b_2 status) {
        SharedPreferences prefs = PreferenceManager.prefs;
    }
}
