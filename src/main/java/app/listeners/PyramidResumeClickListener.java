/*
 * Resumes a paused PyramidScreen. It adds the paused span to extraTime, reposts the timer tick
 * after 50 ms, resumes the game controller, restores the pause icon and dismisses the dialog.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class PyramidResumeClickListener implements View.OnClickListener {
   public final PyramidScreen screen;

   @Override
   public final void onClick(View it) {
      PyramidScreen pyramid = this.screen;
      long extraTime = pyramid.extraTime;
      // Example: a startTime of 20000, a current time of 26000 and an extraTime of 1000 give 7000.
      long total = System.currentTimeMillis() - pyramid.startTime + extraTime;
      pyramid.extraTime = total;
      System.currentTimeMillis();
      pyramid.handler.postDelayed(pyramid.timerTick, 50L);
      pyramid.gameController.resume();
      pyramid.mPause.setImageResource(R.drawable.pause);
      pyramid.dialog.dismiss();
      // startTime remains 0 until the next pause stamps it.
      pyramid.startTime = 0L;
   }

   public PyramidResumeClickListener(PyramidScreen screen) {
      this.screen = screen;
   }
}
