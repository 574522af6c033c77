package app.listeners;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.Toast;

import b.f.b.b.g.a.bh;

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
        MainActivity activity = this.activity;
        ProgressDialog dialog = this.dialog;
        int index = this.index;
        Button button = this.button;
        // The progress dialog is dismissed first, so it is gone whichever branch runs.
        dialog.dismiss();
        b.f.b.b.a.c0.b_2 rewardedAd = MainActivity.rewardedAd;
        // Both the null check and a() must pass before b() is called; otherwise a long toast asks
        // the user to retry.
        if (rewardedAd != null && ((bh) rewardedAd).a()) {
            ((bh) MainActivity.rewardedAd).b();
            // Stores index as pendingLevelIndex and stops the button's animation along with setting
            // the reward flag.
            GameState.adState = 1;
            activity.pendingLevelIndex = index;
            button.clearAnimation();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Try again later....!!", 1).show();
        }
    }
}
