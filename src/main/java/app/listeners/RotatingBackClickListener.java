package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

/**
 * Back button on the rotating memory grid screen.
 */
public final class RotatingBackClickListener implements View.OnClickListener {
    public final RotatingMemoryGridScrren activity;

    public RotatingBackClickListener(RotatingMemoryGridScrren rotatingMemoryGridScrren) {
        this.activity = rotatingMemoryGridScrren;
    }

    @Override
    public final void onClick(View view) {
        // Only finishes. Unlike the exit button, gameGridView is not stopped here.
        this.activity.finish();
    }
}
