/*
 * Shows the main activity's shared rewarded video ad once it is loaded, and records which level
 * the reward is for. When the ad is shown, GameState.adState becomes 1, pendingLevelIndex takes
 * position and the unlock button stops animating. When no ad is loaded, a long retry toast appears
 * instead. The progress dialog is dismissed on every path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.ads.RewardedVideoAd;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

import app.dialogs.GameState;

public final class AdShowRunnable implements Runnable {
    public final MainActivity activity;
    public final int position;
    public final Button button;
    public final ProgressDialog dialog;

    public AdShowRunnable(MainActivity activity, int position, Button button, ProgressDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RewardedVideoAd rewardedVideoAd = MainActivity.rewardedVideoAd;
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            // An ad that is loaded but invalidated is neither shown nor reported: the dialog
            // closes and the method returns with no toast and no state change.
            if (MainActivity.rewardedVideoAd.isAdInvalidated()) {
                dialog.dismiss();
                return;
            }
            MainActivity.rewardedVideoAd.show();
            GameState.adState = 1;
            activity.pendingLevelIndex = position;
            button.clearAnimation();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Try again later....!!", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
