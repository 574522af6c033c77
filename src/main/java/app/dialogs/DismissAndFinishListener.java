/*
 * Click handler for a dialog button held in PreferenceManager.rateUsDialog: it calls
 * PreferenceManager.shareApp with the stored activity, then dismisses that dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final Activity activity;

    /**
     * When true, the click also finishes the activity, after the dialog has been dismissed.
     */
    public final boolean finishOnDismiss;

    @Override
    public final void onClick(View v) {
        Activity act = this.activity;
        boolean finish = this.finishOnDismiss;
        PreferenceManager.shareApp(act);
        PreferenceManager.rateUsDialog.dismiss();
        if(finish) {
            act.finish();
        }

    }

    public DismissAndFinishListener(Activity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }
}
