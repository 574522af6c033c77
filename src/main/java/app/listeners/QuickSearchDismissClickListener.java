/*
 * Closes the quick search game's wrong-hit dialog and does nothing else, so wrongHitDialog must be
 * set on the activity before this button can be tapped.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.QuickSearchGameActivity;

public final class QuickSearchDismissClickListener implements View.OnClickListener {
    public final QuickSearchGameActivity activity;

    public QuickSearchDismissClickListener(QuickSearchGameActivity quickSearchGameActivity) {
        this.activity = quickSearchGameActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wrongHitDialog.dismiss();
    }
}
