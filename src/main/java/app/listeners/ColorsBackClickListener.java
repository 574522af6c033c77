/*
 * Back button handler for the colors level: it removes the pending timerTask from the activity's
 * handler, then finishes the activity, so the timer cannot fire after the screen closes.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;

public final class ColorsBackClickListener implements View.OnClickListener {
    public final ColorsLevelActivity activity;

    public ColorsBackClickListener(ColorsLevelActivity colorsLevelActivity) {
        this.activity = colorsLevelActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorsLevelActivity activity = this.activity;
        activity.handler.removeCallbacks(activity.timerTask);
        activity.finish();
    }
}
