/*
 * Pause button for the rotating memory grid. When not already paused, it stores the pause start in
 * lastTime, shows the play icon and pauses sequence. It then builds a fresh pause dialog that
 * cannot be cancelled, wired to the rotating resume, help and exit listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;
import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

public final class RotatingPauseClickListener implements View.OnClickListener {
    public final RotatingMemoryGridScrren activity;

    public RotatingPauseClickListener(RotatingMemoryGridScrren rotatingMemoryGridScrren) {
        this.activity = rotatingMemoryGridScrren;
    }

    @Override
    public final void onClick(View view) {
        RotatingMemoryGridScrren activity = this.activity;
        // Taps do nothing while paused is true; this listener never sets paused itself.
        if (!activity.paused) {
            // The resume listener uses this start time to add the pause length to elapsed.
            activity.lastTime = System.currentTimeMillis();
            activity.mPause.setImageResource(R.drawable.play);
            activity.sequence.pause();
            Dialog dialog = activity.dialog;
            // A dialog that is already showing is closed and cleared before the new one replaces
            // it in activity.dialog.
            if (dialog != null && dialog.isShowing()) {
                activity.dialog.dismiss();
                activity.dialog = null;
            }
            activity.dialog = new Dialog(activity, R.style.Transparent);
            // Back cannot close the dialog, so leaving the pause goes through its resume or exit
            // buttons.
            activity.dialog.setCancelable(false);
            activity.dialog.setContentView(R.layout.colorpausedialog);
            activity.dialog.findViewById(R.id.resume).setOnClickListener(new RotatingResumeClickListener(activity));
            activity.dialog.findViewById(R.id.help).setOnClickListener(new RotatingHelpClickListener(activity));
            activity.dialog.findViewById(R.id.exit).setOnClickListener(new RotatingExitClickListener(activity));
            // Showing is skipped if the activity is finishing, but the dialog is still stored.
            if (!activity.isFinishing()) {
                activity.dialog.show();
            }
        }
    }
}
