/*
 * Exit button of the colors pause dialog: it dismisses the dialog and then finishes the activity,
 * so the activity's dialog must already exist when this is tapped.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;

public final class ColorsExitClickListener implements View.OnClickListener {
    public final ColorsLevelActivity activity;

    public ColorsExitClickListener(ColorsLevelActivity colorsLevelActivity) {
        this.activity = colorsLevelActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorsLevelActivity activity = this.activity;
        activity.dialog.dismiss();
        activity.finish();
    }
}
