/*
 * Pauses a PyramidScreen round. It records the pause moment, swaps the icon to play, pauses the
 * game controller and removes the pending timer tick. It then shows a non-cancelable pause dialog
 * wired to resume, help and exit listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.Objects;

public final class PyramidPauseClickListener implements View.OnClickListener {
   public final PyramidScreen screen;

   @Override
   public final void onClick(View view) {
      PyramidScreen pyramid = this.screen;
      Objects.requireNonNull(pyramid);
      // Here startTime holds the moment of pausing, not the round start;
      // PyramidResumeClickListener adds now minus startTime to extraTime and then zeroes it.
      pyramid.startTime = System.currentTimeMillis();
      pyramid.mPause.setImageResource(R.drawable.play);
      pyramid.gameController.pause();
      pyramid.handler.removeCallbacks(pyramid.timerTick);
      pyramid.dialog = new Dialog(pyramid, R.style.Transparent);
      pyramid.dialog.setCancelable(false);
      pyramid.dialog.setContentView(R.layout.colorpausedialog);
      pyramid.dialog.findViewById(R.id.resume).setOnClickListener(new PyramidResumeClickListener(pyramid));
      pyramid.dialog.findViewById(R.id.help).setOnClickListener(new HelpClickListener(pyramid));
      pyramid.dialog.findViewById(R.id.exit).setOnClickListener(new PyramidDialogExitClickListener(pyramid));
      if (!pyramid.isFinishing())
         pyramid.dialog.show();
   }

   public PyramidPauseClickListener(PyramidScreen screen) {
      this.screen = screen;
   }
}
