/*
 * Same steps as the top-side play handler except that topShownAnswerWrong is left alone: the top
 * timer flag is cleared, the timeout runnable posts at once and the question runnable is re-posted
 * after 100 ms.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class MultiTaskingResumeClickListener implements View.OnClickListener {

    public final MultiTaskingScreen screen;

    public MultiTaskingResumeClickListener(MultiTaskingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen actViw = this.screen;
        actViw.topTimerRunning = false;
        // Each handler is null-checked on its own, so either step can run without the other.
        if (actViw.topTimeoutHandler != null) {
            actViw.topTimeoutHandler.postDelayed(actViw.topTimeoutRunnable,0);
        }
        if (actViw.topQuestionHandler != null) {
            actViw.topQuestionHandler.removeCallbacks(actViw.topQuestionRunnable);
            actViw.topQuestionHandler.postDelayed(actViw.topQuestionRunnable,100);
        }
    }
}
