/*
 * Starts the next round from the winner screen. After a 1.5 second debounce on lastBackTime, it
 * maps levelPosition to a game activity and passes levelIndex as levels and levelPosition as
 * position. It starts that activity and finishes the winner screen. Daily-challenge results only
 * finish the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.Concentration;
import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.QuickSearchGameActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SpeedMovingGameActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

public final class WinnerNavigationClickListener implements View.OnClickListener {
   public final WinnerScreen screen;

   @Override
   public final void onClick(View view) {
      WinnerScreen winner = this.screen;
      // ignore clicks that come within 1.5 seconds of the previous one
      if (System.currentTimeMillis() - winner.lastBackTime >= 1500L) {
         // The time is stamped before any navigation, so a fast second tap falls inside the
         // window; for example, taps at 5000 and 5800 ms start only one activity.
         winner.lastBackTime = System.currentTimeMillis();
         // A daily challenge result skips starting a new round and just closes the winner screen.
         if (!winner.fromDailyChallenge) {
            int level = winner.levelIndex;
            Intent intent;
            // The cases follow the order of GameState.gameTitles; for example, 4 (Rotate Frame)
            // opens RotatingMemoryGridScrren and 9 (Remember Path) opens FollowThePathScreen.
            switch(winner.levelPosition) {
            case 0:
               intent = new Intent(winner, ColorsLevelActivity.class);
               break;
            case 1:
               intent = new Intent(winner, Concentration.class);
               break;
            case 2:
               intent = new Intent(winner, MemoryGridScreen.class);
               break;
            case 3:
               intent = new Intent(winner, MathSkillActivity.class);
               break;
            case 4:
               intent = new Intent(winner, RotatingMemoryGridScrren.class);
               break;
            case 5:
               intent = new Intent(winner, SymmetryActivity.class);
               break;
            case 6:
               intent = new Intent(winner, QuickSearchGameActivity.class);
               break;
            case 7:
               intent = new Intent(winner, MultiTaskingScreen.class);
               break;
            case 8:
               intent = new Intent(winner, SpeedMovingGameActivity.class);
               break;
            case 9:
               intent = new Intent(winner, FollowThePathScreen.class);
               break;
            case 10:
               intent = new Intent(winner, PyramidScreen.class);
               break;
            // Any position outside 0 to 10, such as -1 or 11, falls back to the colors game while
            // still passing that same position along as the extra.
            default:
               intent = new Intent(winner, ColorsLevelActivity.class);
            }

            intent.putExtra("levels", level);
            intent.putExtra("position", winner.levelPosition);
            winner.startActivity(intent);
            // The winner screen is removed, so pressing back in the new round does not return to
            // it.
            winner.finish();
         } else {
            winner.finish();
         }
      }

   }

   public WinnerNavigationClickListener(WinnerScreen screen) {
      this.screen = screen;
   }
}
