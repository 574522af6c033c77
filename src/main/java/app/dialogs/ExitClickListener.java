/*
 * Click handler for a rate-us dialog button. When the flag is true it finishes the stored
 * activity; otherwise it sets the rate-us count to 11 and calls PreferenceManager.openPlayStore.
 * In both cases rateUsDialog is dismissed last.
 */
package app.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

public final class ExitClickListener implements View.OnClickListener {
    public final boolean finishActivity;
    public final Activity activity;

    @Override
    public final void onClick(View v) {
        boolean finish = this.finishActivity;
        Activity act = this.activity;

        SharedPreferences prefs = PreferenceManager.prefs;
        if (finish) {
            act.finish();
        } else {
            PreferenceManager.setRateUsCount(11);
            PreferenceManager.openPlayStore(act);
        }

        PreferenceManager.rateUsDialog.dismiss();
    }

    public ExitClickListener(boolean finishActivity, Activity activity) {
        this.finishActivity = finishActivity;
        this.activity = activity;
    }
}
