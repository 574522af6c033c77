/*
 * Pauses the follow-the-path game and shows its pause dialog. It records pause_start_time, swaps
 * the pause icon for play and pauses stageRunner. It then replaces any showing dialog with a new
 * one whose resume, help and exit buttons go to FollowThePathResumeClickListener, HelpClick and
 * FollowQuitClick.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class PauseClick implements View.OnClickListener {
    public final FollowThePathScreen activity;

    public PauseClick(FollowThePathScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FollowThePathScreen activity = this.activity;
        // While inputLocked is true the tap is ignored entirely: no timestamp, no icon change and
        // no dialog.
        if (!activity.inputLocked) {
            activity.pause_start_time = System.currentTimeMillis();
            activity.mPause.setImageResource(R.drawable.play);
            activity.stageRunner.pause();
            Dialog pauseDialog = activity.dialog;
            if (pauseDialog != null && pauseDialog.isShowing()) {
                activity.dialog.dismiss();
                activity.dialog = null;
            }
            (activity.dialog = new Dialog(activity, R.style.Transparent)).setCancelable(false);
            activity.dialog.setContentView(R.layout.colorpausedialog);
            activity.dialog.findViewById(R.id.resume).setOnClickListener(new FollowThePathResumeClickListener(activity));
            activity.dialog.findViewById(R.id.help).setOnClickListener(new HelpClick(activity));
            activity.dialog.findViewById(R.id.exit).setOnClickListener(new FollowQuitClick(activity));
            if (!activity.isFinishing()) {
                activity.dialog.show();
            }
        }
    }
}
