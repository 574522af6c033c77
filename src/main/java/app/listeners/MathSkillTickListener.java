package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import g.a.b.c.g.a_2;
import g.a.b.c.g.b_2;

public final class MathSkillTickListener implements a_2 {
   public final MathSkillActivity activity;

   @Override
   public final void a(b_2 timer) {
      MathSkillActivity act = this.activity;
      // Penalty is added on every tick, so it shortens the remaining time shown.
      String elapsed = String.valueOf(act.timeElapsed = (act.timeElapsed = act.a.d) + act.penalty);
      // whole seconds, cut at the decimal point
      String second = elapsed.substring(0, elapsed.indexOf('.'));
      act.timeText.T(act.getString(R.string.time) + (act.spawnSpeed - Integer.parseInt(second)));
      // Remaining is spawnSpeed minus whole elapsed seconds, e.g. 60 and 12.7 give 48; at zero or
      // below the round ends.
      if(act.spawnSpeed - Integer.parseInt(second) <= 0) {
         act.scene.I();
         act.openWinnerScreen(true);
      }

   }

   public MathSkillTickListener(MathSkillActivity activity) {
      this.activity = activity;
   }
}
