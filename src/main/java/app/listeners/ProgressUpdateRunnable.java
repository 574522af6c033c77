/*
 * Sets the symmetry activity's seek bar to the countdown time divided by 10 in whole units,
 * reaching the activity through the SymmetryCountdown holder; for example, a time of 4530 gives
 * progress 453.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final SymmetryActivity.SymmetryCountdown holder;
    public final long time;

    public ProgressUpdateRunnable(SymmetryActivity.SymmetryCountdown holder, long time) {
        this.holder = holder;
        this.time = time;
    }

    @Override
    public final void run() {
        SymmetryActivity.SymmetryCountdown holder = this.holder;
        long time = this.time;
        holder.activity.mSeekBar.setProgress((int) (time / 10L));
    }
}
