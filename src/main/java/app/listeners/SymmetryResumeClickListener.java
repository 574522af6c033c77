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
        long pausedTotal = activity.pausedTime;
        // Adds this pause's length to pausedTime. For example, paused at 10000 and resumed at
        // 13500 adds 3500 ms.
        activity.pausedTime = pausedTotal + (System.currentTimeMillis() - activity.pauseStart);
        System.currentTimeMillis();
        // The timer restarts 50 ms later.
        activity.handler.postDelayed(activity.progressRunnable, 50L);
        activity.gameSequence.resume();
        activity.mPause.setImageResource(R.drawable.pause);
        activity.dialog.dismiss();
        // pauseStart goes back to 0 after it has been used.
        activity.pauseStart = 0L;
    }
}
