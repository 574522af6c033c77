/*
 * Animator listener that sets the given RotateTimerView's digit field to null on both end and
 * cancel, giving the two outcomes one result; the start and repeat callbacks are left empty.
 */
package app.rotate.grid;

import android.animation.Animator;

import com.pellavan.in.braintrainer.genius.GameData.RotateTimerView;

public class TimerDigitAnimatorListener implements Animator.AnimatorListener {
    public final RotateTimerView view;

    public TimerDigitAnimatorListener(RotateTimerView view) {
        this.view = view;
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }

    @Override public void onAnimationCancel(Animator animation) {
        view.digit = null;
    }

    @Override public void onAnimationEnd(Animator animation) {
        view.digit = null;
    }

    @Override public void onAnimationStart(Animator animation) {
    }
}
