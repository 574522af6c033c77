/*
 * Ends the winner screen's wait for a Facebook rewarded video. It closes the progress dialog and
 * shows the video stored in MainActivity, or a toast when none is loaded.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.dialogs.GameState;

import com.facebook.ads.RewardedVideoAd;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

import java.util.Objects;

/**
 * Runs after the progress dialog and shows the Facebook rewarded video if one is ready.
 */
public final class WinnerFacebookVideoRunnable implements Runnable {
    public final WinnerScreen activity;
    public final ProgressDialog progressDialog;

    public WinnerFacebookVideoRunnable(WinnerScreen winnerScreen, ProgressDialog progressDialog) {
        this.activity = winnerScreen;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // Throws before the dismiss when no screen was passed.
        Objects.requireNonNull(activity);
        progressDialog.dismiss();
        RewardedVideoAd rewardedVideoAd = MainActivity.rewardedVideoAd;
        // A missing or unloaded ad gets the toast. A loaded but invalidated one gets neither the
        // video nor the toast, and the dialog is already gone, so nothing visible happens.
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            Toast.makeText(activity.getApplicationContext(), "Please Try again later....!!", Toast.LENGTH_LONG).show();
        } else if (!MainActivity.rewardedVideoAd.isAdInvalidated()) {
            MainActivity.rewardedVideoAd.show();
            // adState is set only on the path that actually calls show().
            GameState.adState = 2;
        }
    }
}
