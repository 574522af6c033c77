/*
 * Resets the bottom-side state of MultiTaskingScreen: clears bottomTimerRunning, runs the bottom
 * timeout runnable at once and queues the bottom question runnable after 100 ms.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class MultiTaskingRestartClickListener implements View.OnClickListener {

    public final MultiTaskingScreen screen;

    public MultiTaskingRestartClickListener(MultiTaskingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen actViw = this.screen;
        actViw.bottomTimerRunning = false;
        if (actViw.bottomTimeoutHandler != null) {
            // A 0 ms delay still posts the runnable to the queue, so it runs after this click
            // returns rather than inside it.
            actViw.bottomTimeoutHandler.postDelayed(actViw.bottomTimeoutRunnable,0);
        }
        if (actViw.bottomQuestionHandler != null) {
            actViw.bottomQuestionHandler.removeCallbacks(actViw.bottomQuestionRunnable);
            actViw.bottomQuestionHandler.postDelayed(actViw.bottomQuestionRunnable,100);
        }
    }
}
