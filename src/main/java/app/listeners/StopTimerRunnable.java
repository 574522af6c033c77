package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;

/**
 * Runnable that calls clearUpdateHandlers() on the activity's scene, as the tick listener does at time-out.
 */
public final class StopTimerRunnable implements Runnable {

    public final MathSkillActivity activity;

    public StopTimerRunnable(MathSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.scene.clearUpdateHandlers();
    }
}
