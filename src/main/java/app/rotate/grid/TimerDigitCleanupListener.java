/*
 * Animator listener that clears the given TimerView's digit field to null when the animation ends
 * or is cancelled, so either outcome leaves it the same; start and repeat do nothing.
 */
package app.rotate.grid;

import android.animation.Animator;

import com.pellavan.in.braintrainer.genius.GameData.TimerView;

public class TimerDigitCleanupListener implements Animator.AnimatorListener {
    public final TimerView view;

    public TimerDigitCleanupListener(TimerView view) {
        this.view = view;
    }

    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
        view.digit = null;
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }

    @Override public void onAnimationCancel(Animator animation) {
        view.digit = null;
    }
}
