/*
 * From the pyramid screen, opens HelpActivity with fromPlay set to true and the screen's position.
 * PyramidScreen itself is not finished, so it stays on the back stack under the help screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;

public final class HelpClickListener implements View.OnClickListener {
   public final PyramidScreen screen;

   @Override
   public final void onClick(View view) {
      PyramidScreen pyramid = this.screen;
      Intent intent = new Intent(pyramid, HelpActivity.class);
      intent.putExtra("fromPlay", true);
      intent.putExtra("position", pyramid.position);
      pyramid.startActivity(intent);
   }

   public HelpClickListener(PyramidScreen screen) {
      this.screen = screen;
   }
}
