/*
 * Handles the rewarded-video button on the winner screen. Without a network it shows
 * MainActivity's no-internet message. With one, isAdMobPubType picks between
 * MainActivity.rewardedAd and MainActivity.rewardedVideoAd. A ready ad is shown at once and
 * GameState.adState becomes 2. Otherwise a non-cancelable loading dialog appears, and a runnable
 * holding that dialog is posted to run 2000 ms later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import app.dialogs.GameState;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

public final class WinnerAdClickListener implements View.OnClickListener {
   public final WinnerScreen screen;

   @Override
   public final void onClick(View view) {
      WinnerScreen winner = this.screen;
      if(PreferenceManager.isNetworkAvailable(winner.getApplicationContext())) {
         // The dialog is built up front but shown only on the waiting paths; the posted runnable
         // receives it.
         ProgressDialog dialog = new ProgressDialog(winner);
         dialog.setTitle("Loading");
         dialog.setMessage("Video Loading Process is Running...");
         dialog.setCancelable(false);
         if(PreferenceManager.isAdMobPubType()) {
            if(MainActivity.rewardedAd != null && MainActivity.rewardedAd.isLoaded()) {
               MainActivity.rewardedAd.show();
               GameState.adState = 2;
            } else {
               dialog.show();
               Handler handler = new Handler();
               handler.postDelayed(new WinnerAdMobVideoRunnable(winner, dialog), 2000L);
            }
         } else if(MainActivity.rewardedVideoAd != null && MainActivity.rewardedVideoAd.isAdLoaded()) {
            // An ad that is loaded but invalidated is neither shown nor retried, so in that case
            // the click does nothing.
            if(!MainActivity.rewardedVideoAd.isAdInvalidated()) {
               MainActivity.rewardedVideoAd.show();
               GameState.adState = 2;
            }
         } else {
            // No loaded ad: the loading dialog shows; WinnerFacebookVideoRunnable runs 2000 ms later.
            dialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new WinnerFacebookVideoRunnable(winner, dialog), 2000L);
         }
      } else {
         MainActivity.showNoInternetMessage(winner);
      }

   }

   public WinnerAdClickListener(WinnerScreen screen) {
      this.screen = screen;
   }
}
