/*
 * From a help pager page, opens PyramidScreen with levels 0 and the help activity's position, then
 * finishes HelpActivity so back does not lead to the help pages again.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;

import java.util.Objects;

public final class HelpToPyramidListener implements View.OnClickListener {
   public final HelpActivity.HelpPagerAdapter helpScreen;

   @Override
   public final void onClick(View it) {
      HelpActivity.HelpPagerAdapter v = this.helpScreen;
      // A missing adapter causes an immediate NullPointerException here, before an intent exists.
      Objects.requireNonNull(v);
      Intent intent = new Intent(v.helpActivity, PyramidScreen.class);
      intent.putExtra("levels", 0);
      intent.putExtra("position", v.helpActivity.position);
      v.helpActivity.startActivity(intent);
      v.helpActivity.finish();
   }

   public HelpToPyramidListener(HelpActivity.HelpPagerAdapter helpScreen) {
      this.helpScreen = helpScreen;
   }
}
