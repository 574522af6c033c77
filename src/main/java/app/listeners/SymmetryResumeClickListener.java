package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

/**
 * Resumes the symmetry game from the pause dialog.
 */
public final class SymmetryResumeClickListener implements View.OnClickListener {

    public final SymmetryActivity screen;

    public SymmetryResumeClickListener(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        SymmetryActivity activity = this.screen;
        long pausedTotal = activity.pausedTotal;
        // Adds this pause's length to pausedTotal. For example, paused at 10000 and resumed at
        // 13500 adds 3500 ms.
        activity.pausedTotal = pausedTotal + (System.currentTimeMillis() - activity.pausedAt);
        System.currentTimeMillis();
        // The timer restarts 50 ms later.
        activity.handler.postDelayed(activity.timerRunnable, 50L);
        activity.gameController.resume();
        activity.mPause.setImageResource(R.drawable.pause);
        activity.pauseDialog.dismiss();
        // pausedAt goes back to 0 after it has been used.
        activity.pausedAt = 0L;
    }
}
