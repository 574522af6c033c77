/*
 * On a click, flips bottomShownAnswerWrong, clears bottomTimerRunning and reschedules the bottom
 * timeout and question runnables on their handlers, skipping either handler when it is null.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class ToggleModeClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public ToggleModeClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen activity = this.activity;
        // Clears the pending tap and flips bottomShownAnswerWrong before the toggle runnable runs.
        activity.bottomTimerRunning = false;
        activity.bottomShownAnswerWrong ^= true;
        Handler toggleHandler = activity.bottomTimeoutHandler;
        if (toggleHandler != null) {
            // The timeout runnable is posted with no delay, so it runs on the next pass of the
            // handler's looper.
            toggleHandler.postDelayed(activity.bottomTimeoutRunnable, 0L);
        }
        Handler tapHandler = activity.bottomQuestionHandler;
        if (tapHandler != null) {
            // Removing before reposting leaves a single pending question runnable, due 100 ms
            // later, however often the button is pressed.
            tapHandler.removeCallbacks(activity.bottomQuestionRunnable);
            activity.bottomQuestionHandler.postDelayed(activity.bottomQuestionRunnable, 100L);
        }
    }
}
