/*
 * From a help pager page, starts FollowThePathScreen with levels 0 and the help activity's
 * position. It then finishes HelpActivity, so back does not return to the help pages.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

import java.util.Objects;

public final class HelpToFollowPathListener implements View.OnClickListener {
   public final HelpActivity.HelpPagerAdapter helpScreen;

   @Override
   public final void onClick(View it) {
      HelpActivity.HelpPagerAdapter v = this.helpScreen;
      // Fails fast with a NullPointerException if the adapter is absent, before any intent is
      // built.
      Objects.requireNonNull(v);
      Intent intent = new Intent(v.helpActivity, FollowThePathScreen.class);
      intent.putExtra("levels", 0);
      intent.putExtra("position", v.helpActivity.position);
      v.helpActivity.startActivity(intent);
      v.helpActivity.finish();
   }

   public HelpToFollowPathListener(HelpActivity.HelpPagerAdapter helpScreen) {
      this.helpScreen = helpScreen;
   }
}
