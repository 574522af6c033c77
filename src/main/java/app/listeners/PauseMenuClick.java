/*
 * Pauses the multitasking game. It clears isActive, cancels the pending top and bottom question
 * and timeout runnables and shows the play icon. It then opens a non-cancelable pause dialog whose
 * resume, help and exit buttons go to ResumeClick, MultiTaskingHelpClickListener and
 * MultiQuitClick. ResumeClick reposts the same four runnables.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class PauseMenuClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public PauseMenuClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen activity = this.activity;
        // isActive is cleared before the callbacks are removed.
        activity.isActive = false;
        // Any exception here, such as one from a null handler, is printed and pausing goes on;
        // removals after the line that threw are skipped.
        try {
            activity.topQuestionHandler.removeCallbacks(activity.topQuestionRunnable);
            activity.bottomQuestionHandler.removeCallbacks(activity.bottomQuestionRunnable);
            activity.topTimeoutHandler.removeCallbacks(activity.topTimeoutRunnable);
            activity.bottomTimeoutHandler.removeCallbacks(activity.bottomTimeoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.mPause.setImageResource(R.drawable.play);
        Dialog pauseDialog = activity.dialog;
        // A dialog still showing is dismissed and dropped, so only one pause dialog is on screen.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        (activity.dialog = new Dialog(activity, R.style.Transparent)).setCancelable(false);
        activity.dialog.setContentView(R.layout.colorpausedialog);
        activity.dialog.findViewById(R.id.resume).setOnClickListener(new ResumeClick(activity));
        activity.dialog.findViewById(R.id.help).setOnClickListener(new MultiTaskingHelpClickListener(activity));
        activity.dialog.findViewById(R.id.exit).setOnClickListener(new MultiQuitClick(activity));
        if (!activity.isFinishing()) {
            activity.dialog.show();
        }
    }
}
