package app.listeners;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.Toast;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

import app.dialogs.GameState;

public final class RewardAdRunnable implements Runnable {
    public final MainActivity activity;
    public final ProgressDialog dialog;
    public final int index;
    public final Button button;

    public RewardAdRunnable(MainActivity activity, ProgressDialog dialog, int index, Button button) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void run() {
        // The progress dialog is dismissed first, so it is gone whichever branch runs.
        dialog.dismiss();
        // Both the null check and isLoaded() must pass before show(); otherwise a long toast asks
        // the user to retry.
        if (MainActivity.rewardedAd != null && MainActivity.rewardedAd.isLoaded()) {
            MainActivity.rewardedAd.show();
            // Stores index as pendingLevelIndex and stops the button's animation along with setting
            // the reward flag.
            GameState.adState = 1;
            activity.pendingLevelIndex = index;
            button.clearAnimation();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Try again later....!!", Toast.LENGTH_LONG).show();
        }
    }
}
