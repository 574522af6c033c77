/*
 * Exit button handler for the pyramid game: it stops the screen's timer through stopTimer before
 * finishing the activity.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;

public final class PyramidExitClickListener implements View.OnClickListener {
   public final PyramidScreen screen;

   @Override
   public final void onClick(View view) {
      PyramidScreen pyramid = this.screen;
      pyramid.stopTimer();
      pyramid.finish();
   }

   public PyramidExitClickListener(PyramidScreen screen) {
      this.screen = screen;
   }
}
