/*
 * Handles a click that unlocks a level by rewarded video. Offline it only shows a no-internet
 * message; online it picks the AdMob or the other network's rewarded video by
 * PreferenceManager.isAdMobPubType. A loaded ad is shown at once, GameState.adState becomes 1 and
 * the level goes into activity.pendingLevelIndex; an ad not yet loaded leads to a progress dialog
 * and a runnable posted 2000 ms later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import app.dialogs.GameState;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class LevelAdClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Level to unlock; stored in pendingLevelIndex when an ad shows, or passed to the delayed
     * runnable otherwise.
     */
    public final int levelIndex;
    /**
     * Button whose animation is cleared once an ad is shown, and which is handed to the delayed
     * runnable.
     */
    public final Button button;

    public LevelAdClickListener(MainActivity activity, int levelIndex, Button button) {
        this.activity = activity;
        this.levelIndex = levelIndex;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        int levelIndex = this.levelIndex;
        Button button = this.button;


        if (PreferenceManager.isNetworkAvailable(activity)) {

            // Built on every online click but shown only when the ad is not yet loaded;
            // setCancelable(false) also blocks the Back key.
            final ProgressDialog progress = new ProgressDialog(activity);
            progress.setTitle("Loading");
            progress.setMessage("Video Loading Process is Running...");
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            if (PreferenceManager.isAdMobPubType()) {
                if (MainActivity.rewardedAd != null && MainActivity.rewardedAd.isLoaded()) {
                    MainActivity.rewardedAd.show();
                    GameState.adState = 1;
                    activity.pendingLevelIndex = levelIndex;
                    button.clearAnimation();
                } else {
                    progress.show();
                    Handler handler = new Handler();
                    // Handler() binds to the looper of the calling thread, here the UI thread, so
                    // the runnable runs there after 2000 ms.
                    handler.postDelayed(new RewardAdRunnable(activity, progress, levelIndex, button), 2000);
                }
            } else {
                if (MainActivity.rewardedVideoAd != null && MainActivity.rewardedVideoAd.isAdLoaded()) {
                    // An invalidated video is neither shown nor retried, and no progress dialog
                    // appears.
                    if (!MainActivity.rewardedVideoAd.isAdInvalidated()) {
                        MainActivity.rewardedVideoAd.show();
                        GameState.adState = 1;
                        activity.pendingLevelIndex = levelIndex;
                        button.clearAnimation();
                    }
                } else {
                    progress.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new AdShowRunnable(activity, levelIndex, button, progress), 2000);
                }
            }

        } else {

            MainActivity.showNoInternetMessage(activity);

        }

        // unlockDialog is dismissed on every path, including offline and the delayed retry.
        activity.unlockDialog.dismiss();
    }
}
