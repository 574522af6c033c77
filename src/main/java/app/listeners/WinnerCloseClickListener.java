/*
 * Close button handler that finishes WinnerScreen without starting any game.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

public final class WinnerCloseClickListener implements View.OnClickListener {
   public final WinnerScreen screen;

   @Override
   public final void onClick(View view) {
      this.screen.finish();
   }

   public WinnerCloseClickListener(WinnerScreen screen) {
      this.screen = screen;
   }
}
