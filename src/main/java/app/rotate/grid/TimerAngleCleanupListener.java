/*
 * Animator listener that sets the given TimerView's angle field to null whether the animation ends
 * or is cancelled, so both outcomes leave the same state; start and repeat callbacks do nothing.
 */
package app.rotate.grid;

import android.animation.Animator;

import com.pellavan.in.braintrainer.genius.GameData.TimerView;

public class TimerAngleCleanupListener implements Animator.AnimatorListener {
    public final TimerView view;

    public TimerAngleCleanupListener(TimerView view)
    {
        this.view = view;
    }

    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
        view.angle = null;
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }

    @Override public void onAnimationCancel(Animator animation) {
        view.angle = null;
    }
}
