/*
 * Pauses a ColorsLevelActivity round. It stamps pausedAt, swaps the button icon to play, pauses
 * the adapter and removes the posted timer task. It then shows a non-cancelable pause dialog whose
 * resume, help and exit buttons get listeners bound to the same activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.Objects;

public final class ColorsPauseClickListener implements View.OnClickListener {
   public final ColorsLevelActivity activity;

   @Override
   public final void onClick(View view) {
      ColorsLevelActivity colors = this.activity;
      Objects.requireNonNull(colors);
      // ColorsResumeClickListener reads pausedAt to add the paused span to pausedTotal.
      colors.pausedAt = System.currentTimeMillis();
      colors.mPause.setImageResource(R.drawable.play);
      colors.adapter.pause();
      colors.handler.removeCallbacks(colors.timerTask);
      // A dialog that is still showing is dismissed and dropped first; otherwise a second tap
      // would leave the old pause dialog on screen beneath the new one.
      if (colors.dialog != null && colors.dialog.isShowing()) {
         colors.dialog.dismiss();
         colors.dialog = null;
      }

      colors.dialog = new Dialog(colors, R.style.Transparent);
      colors.dialog.setCancelable(false);
      colors.dialog.setContentView(R.layout.colorpausedialog);
      colors.dialog.findViewById(R.id.resume).setOnClickListener(new ColorsResumeClickListener(colors));
      colors.dialog.findViewById(R.id.help).setOnClickListener(new ColorsHelpClickListener(colors));
      colors.dialog.findViewById(R.id.exit).setOnClickListener(new ColorsExitClickListener(colors));
      if (!colors.isFinishing())
         colors.dialog.show();
   }

   public ColorsPauseClickListener(ColorsLevelActivity activity) {
      this.activity = activity;
   }
}
