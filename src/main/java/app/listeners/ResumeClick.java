package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class ResumeClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public ResumeClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    /**
     * Restarts the loops PauseMenuClick removed: move and tap after 100 ms, spawn and toggle at
     * once. All four handlers must be non-null.
     */
    @Override
    public final void onClick(View v) {
        MultiTaskingScreen activity = this.activity;
        activity.running = true;
        activity.moveHandler.postDelayed(activity.moveRunnable, 100L);
        activity.tapHandler.postDelayed(activity.tapRunnable, 100L);
        activity.spawnHandler.postDelayed(activity.spawnRunnable, 0L);
        activity.toggleHandler.postDelayed(activity.toggleRunnable, 0L);
        activity.mPause.setImageResource(R.drawable.pause);
        activity.pauseDialog.dismiss();
    }
}
