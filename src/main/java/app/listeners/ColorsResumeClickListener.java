/*
 * Resumes a paused ColorsLevelActivity. It adds the time spent paused to pausedTotal, reposts the
 * timer task after 50 ms, resumes the adapter, restores the pause icon and closes the dialog.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class ColorsResumeClickListener implements View.OnClickListener {
   public final ColorsLevelActivity activity;

   @Override
   public final void onClick(View it) {
      ColorsLevelActivity colors = this.activity;
      long pausedTotal = colors.pausedTotal;
      // Example: paused at 10000 ms and resumed at 13000 ms with a pausedTotal of 2000 gives 5000.
      long total = System.currentTimeMillis() - colors.pausedAt + pausedTotal;
      colors.pausedTotal = total;
      System.currentTimeMillis();
      colors.handler.postDelayed(colors.timerTask, 50L);
      colors.adapter.resume();
      colors.mPause.setImageResource(R.drawable.pause);
      colors.dialog.dismiss();
      // pausedAt stays 0 until the next pause stamps it again.
      colors.pausedAt = 0;
   }

   public ColorsResumeClickListener(ColorsLevelActivity activity) {
      this.activity = activity;
   }
}
