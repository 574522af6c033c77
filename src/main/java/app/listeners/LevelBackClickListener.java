/*
 * Back button on the level list: it just finishes LevelActivity, with no debounce, unlike the help
 * and item buttons.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.LevelActivity;

public final class LevelBackClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public LevelBackClickListener(LevelActivity levelActivity) {
        this.activity = levelActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
