/*
 * AndEngine timer callback for MathSkillActivity. On each tick it stores the engine's total
 * seconds plus the penalty in timeElapsed and shows spawnSpeed minus the whole elapsed seconds as
 * the remaining time. When that reaches zero or below, it clears the scene's update handlers and
 * opens the winner screen.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public final class MathSkillTickListener implements ITimerCallback {
   public final MathSkillActivity activity;

   @Override
   public final void onTimePassed(TimerHandler timer) {
      MathSkillActivity act = this.activity;
      String elapsed = String.valueOf(act.timeElapsed = act.mEngine.mSecondsElapsedTotal + act.penalty);
      // whole seconds, cut at the decimal point
      String second = elapsed.substring(0, elapsed.indexOf('.'));
      act.timeText.setText(act.getString(R.string.time) + (act.spawnSpeed - Integer.parseInt(second)));
      // For example, a spawnSpeed of 60 with 60.4 elapsed seconds gives 0, which ends the round; a
      // larger penalty can push the value below zero sooner.
      if(act.spawnSpeed - Integer.parseInt(second) <= 0) {
         act.scene.clearUpdateHandlers();
         act.openWinnerScreen(true);
      }

   }

   public MathSkillTickListener(MathSkillActivity activity) {
      this.activity = activity;
   }
}
