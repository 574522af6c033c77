/*
 * Resumes the multitasking game from its pause dialog. It sets isActive, reposts the four question
 * and timeout runnables on their handlers, restores the pause icon and dismisses the dialog.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class ResumeClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public ResumeClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    /**
     * Restarts the loops PauseMenuClick removed: both questions after 100 ms, both timeouts at
     * once. All four handlers must be non-null.
     */
    @Override
    public final void onClick(View v) {
        MultiTaskingScreen activity = this.activity;
        activity.isActive = true;
        activity.topQuestionHandler.postDelayed(activity.topQuestionRunnable, 100L);
        activity.bottomQuestionHandler.postDelayed(activity.bottomQuestionRunnable, 100L);
        activity.topTimeoutHandler.postDelayed(activity.topTimeoutRunnable, 0L);
        activity.bottomTimeoutHandler.postDelayed(activity.bottomTimeoutRunnable, 0L);
        activity.mPause.setImageResource(R.drawable.pause);
        // activity.dialog must still hold the pause dialog built by PauseMenuClick; it stays
        // referenced after dismissal.
        activity.dialog.dismiss();
    }
}
