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
        // Pausing is ignored once the game is over.
        if (!activity.gameOver) {
            // The pause time is recorded before the round timer is paused.
            activity.pauseTime = System.currentTimeMillis();
            activity.mPause.setImageResource(R.drawable.play);
            activity.roundTimer.pause();
            // Any dialog still showing is dismissed first, so only one pause dialog exists.
            Dialog pauseDialog = activity.pauseDialog;
            if (pauseDialog != null && pauseDialog.isShowing()) {
                activity.pauseDialog.dismiss();
                activity.pauseDialog = null;
            }
            (activity.pauseDialog = new Dialog(activity, R.style.Transparent)).setCancelable(false);
            activity.pauseDialog.setContentView(R.layout.colorpausedialog);
            activity.pauseDialog.findViewById(R.id.resume).setOnClickListener(new FollowResumeClick(activity));
            activity.pauseDialog.findViewById(R.id.help).setOnClickListener(new HelpClick(activity));
            activity.pauseDialog.findViewById(R.id.exit).setOnClickListener(new FollowQuitClick(activity));
            // Skips showing while the activity is finishing, when attaching a dialog window can
            // fail.
            if (!activity.isFinishing()) {
                activity.pauseDialog.show();
            }
        }
    }
}
