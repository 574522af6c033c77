/*
 * Stateless click handler whose only action is dismissing PreferenceManager.rateUsDialog; because
 * it holds no state, the one static instance can be reused.
 */
package app.dialogs;

import android.view.View;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(View v) {
        PreferenceManager.rateUsDialog.dismiss();
    }
}
