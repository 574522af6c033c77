/*
 * Pauses the symmetry game and shows its pause dialog: swaps the pause icon to play, pauses
 * gameSequence, stops progress updates, then replaces any showing dialog with a new
 * colorpausedialog whose resume, help and exit buttons get the matching Symmetry listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class SymmetryPauseClickListener implements View.OnClickListener {

    public final SymmetryActivity screen;

    public SymmetryPauseClickListener(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        SymmetryActivity activity = this.screen;
        // Marks when the pause started. Resume adds the elapsed time to pausedTime.
        activity.pauseStart = System.currentTimeMillis();
        activity.mPause.setImageResource(R.drawable.play);
        activity.gameSequence.pause();
        // SymmetryResumeClickListener posts this runnable again after 50 ms.
        activity.handler.removeCallbacks(activity.progressRunnable);
        Dialog oldDialog = activity.dialog;
        // A dialog that exists but is not showing is not dismissed; the assignment below simply
        // replaces the reference.
        if(oldDialog != null) {
            boolean showing = oldDialog.isShowing();
            if(showing) {
                oldDialog = activity.dialog;

                oldDialog.dismiss();
                activity.dialog = null;
            }
        }

        Dialog pauseDialog = new Dialog(activity, R.style.Transparent);
        activity.dialog = pauseDialog;
        // Not cancelable, so neither Back nor an outside tap closes it; only the resume and exit
        // buttons dismiss it.
        pauseDialog.setCancelable(false);
        pauseDialog = activity.dialog;
        pauseDialog.setContentView(R.layout.colorpausedialog);

        pauseDialog = activity.dialog;
        View button = pauseDialog.findViewById(R.id.resume);
        button.setOnClickListener(new SymmetryResumeClickListener(activity));
        pauseDialog = activity.dialog;
        button = pauseDialog.findViewById(R.id.help);
        button.setOnClickListener(new SymmetryHelpClickListener(activity));
        pauseDialog = activity.dialog;
        button = pauseDialog.findViewById(R.id.exit);
        button.setOnClickListener(new SymmetryExitClickListener(activity));

        boolean finishing = activity.isFinishing();
        // When the activity is finishing, the dialog is still stored in activity.dialog but never
        // shown.
        if(!finishing) {
            pauseDialog = activity.dialog;
            pauseDialog.show();
        }
    }
}
