/*
 * Ends the winner screen's wait for an AdMob rewarded video. It closes the progress dialog, then
 * either shows the video held in MainActivity's static field or tells the player to try later.
 */
package app.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.dialogs.GameState;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

import java.util.Objects;

/**
 * Runs 2000 ms after WinnerAdClickListener shows the loading dialog, which it always dismisses
 * first; adState becomes 2 only when the AdMob rewarded video's show() is called, otherwise a long
 * toast appears.
 */
public final class WinnerAdMobVideoRunnable implements Runnable {
   public final WinnerScreen screen;

   public final ProgressDialog dialog;

   @Override
   public final void run() {
      Activity activity = this.screen;
      ProgressDialog progress = this.dialog;
      // Fails fast with NullPointerException before the dialog is touched if no screen was given.
      Objects.requireNonNull(activity);
      progress.dismiss();
      // The null test comes first so isLoaded is never called on a missing ad.
      if(MainActivity.rewardedAd != null && MainActivity.rewardedAd.isLoaded()) {
         MainActivity.rewardedAd.show();
         GameState.adState = 2;
      } else {
         Toast.makeText(activity.getApplicationContext(), "Please Try again later....!!", Toast.LENGTH_LONG).show();
      }

   }

   public WinnerAdMobVideoRunnable(WinnerScreen screen, ProgressDialog dialog) {
      this.screen = screen;
      this.dialog = dialog;
   }
}
