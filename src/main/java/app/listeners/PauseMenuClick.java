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
        // running is cleared before the callbacks are removed.
        activity.running = false;
        // All four loops are unposted; an exception here is printed and pausing carries on.
        try {
            activity.moveHandler.removeCallbacks(activity.moveRunnable);
            activity.tapHandler.removeCallbacks(activity.tapRunnable);
            activity.spawnHandler.removeCallbacks(activity.spawnRunnable);
            activity.toggleHandler.removeCallbacks(activity.toggleRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.mPause.setImageResource(R.drawable.play);
        Dialog pauseDialog = activity.pauseDialog;
        // Any showing dialog is replaced, keeping a single pause dialog.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            activity.pauseDialog.dismiss();
            activity.pauseDialog = null;
        }
        (activity.pauseDialog = new Dialog(activity, R.style.Transparent)).setCancelable(false);
        activity.pauseDialog.setContentView(R.layout.colorpausedialog);
        activity.pauseDialog.findViewById(R.id.resume).setOnClickListener(new ResumeClick(activity));
        activity.pauseDialog.findViewById(R.id.help).setOnClickListener(new MultiHelpClick(activity));
        activity.pauseDialog.findViewById(R.id.exit).setOnClickListener(new MultiQuitClick(activity));
        // No dialog is shown on a finishing activity.
        if (!activity.isFinishing()) {
            activity.pauseDialog.show();
        }
    }
}
