/*
 * Pause button for the memory grid. It records pausedTime, switches the icon to play and pauses
 * stepRunner. It then builds a fresh pause dialog that cannot be cancelled, whose resume, help and
 * exit buttons get the memory grid listeners. The resume listener later reads pausedTime to shift
 * pauseStart by the length of the pause.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.Objects;

public final class MemoryGridPauseClickListener implements View.OnClickListener {
    public final MemoryGridScreen activity;

    public MemoryGridPauseClickListener(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void onClick(View view) {
        MemoryGridScreen activity = this.activity;
        Objects.requireNonNull(activity);
        activity.pausedTime = System.currentTimeMillis();
        activity.mPause.setImageResource(R.drawable.play);
        activity.stepRunner.pause();
        Dialog dialog = activity.dialog;
        // A dialog that is already showing is dismissed and dropped first, so repeated taps do not
        // stack pause dialogs.
        if (dialog != null && dialog.isShowing()) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        activity.dialog = new Dialog(activity, R.style.Transparent);
        // Back cannot close the dialog, so leaving the pause goes through its buttons.
        activity.dialog.setCancelable(false);
        activity.dialog.setContentView(R.layout.colorpausedialog);
        activity.dialog.findViewById(R.id.resume).setOnClickListener(new MemoryGridResumeClickListener(activity));
        activity.dialog.findViewById(R.id.help).setOnClickListener(new MemoryGridHelpClickListener(activity));
        activity.dialog.findViewById(R.id.exit).setOnClickListener(new MemoryGridExitClickListener(activity));
        // The dialog is still built and stored in activity.dialog even when showing it is skipped
        // because the activity is finishing.
        if (!activity.isFinishing()) {
            activity.dialog.show();
        }
    }
}
