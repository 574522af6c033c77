/*
 * Acts on the top-side state of MultiTaskingScreen: clears topTimerRunning, flips
 * topShownAnswerWrong, posts the top timeout runnable at once and re-posts the top question
 * runnable 100 ms later.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class MultiTaskingPlayClickListener implements View.OnClickListener {

    public final MultiTaskingScreen screen;

    public MultiTaskingPlayClickListener(MultiTaskingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen actViw = this.screen;
        actViw.topTimerRunning = false;
        actViw.topShownAnswerWrong = !actViw.topShownAnswerWrong;
        if (actViw.topTimeoutHandler != null) {
            actViw.topTimeoutHandler.postDelayed(actViw.topTimeoutRunnable,0);
        }
        if (actViw.topQuestionHandler != null) {
            actViw.topQuestionHandler.removeCallbacks(actViw.topQuestionRunnable);
            // removeCallbacks first drops any pending question post, so only one stays queued
            // after the click.
            actViw.topQuestionHandler.postDelayed(actViw.topQuestionRunnable,100);
        }
    }
}
