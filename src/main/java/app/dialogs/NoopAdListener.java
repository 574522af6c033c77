package app.dialogs;

import android.content.SharedPreferences;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

/**
 * Shared instance whose callback ignores the status it is given.
 */
public final class NoopAdListener implements OnInitializationCompleteListener {
    public static final NoopAdListener instance = new NoopAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        SharedPreferences prefs = PreferenceManager.prefs;
    }
}
