/*
 * Robolectric tests play Pyramids from the Intent for position 10, with AppInitializer.random
 * seeded before each build. Each round, GamePyramidGrid shows a target for SHOW_TIME and then
 * three candidate layouts, one in each third of its width. pick() touches the first candidate that
 * matches the target, or the first that does not, then waits in real time until the grid is
 * replaced or the screen finishes. Five right picks score 10 each and win, and three wrong picks
 * lose with 0. The pause test uses up the time limit by moving startedAt back.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertHelpOpens;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertResult;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idle;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.rotate.grid.AppInitializer;

import com.pellavan.in.braintrainer.genius.GameData.GamePyramidGrid;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pyramids (position 10) played from its level list. The next round is scheduled on a real
 * java.util.Timer (500 ms), so the tests wait for it briefly in real time. The clock counts
 * wall-clock time from startedAt.
 */
@RunWith(RobolectricTestRunner.class)
public class PyramidGameTest {

    private static PyramidScreen start() {
        // The seed must be set before the activity is built, so the first round already uses it.
        AppInitializer.random = new Random(5); // layouts that always offer a wrong candidate
        return Robolectric.buildActivity(PyramidScreen.class, levelIntent(10)).setup().get();
    }

    /** After the target's show time, taps the candidate in the third that matches it or not. */
    private static void pick(PyramidScreen game, boolean matching) throws InterruptedException {
        // The candidates take touches only after the target's show time has passed.
        idle(GamePyramidGrid.SHOW_TIME);
        GamePyramidGrid grid = game.grid;
        int i = 0;
        while (grid.layouts.get(i).equals(grid.layouts.get(grid.targetLayout)) != matching) i++;
        // The x coordinate is the centre of candidate i's third: with a width of 300, i = 1 gives
        // 150.
        float x = (i + 0.5f) * grid.getWidth() / 3;
        long t = SystemClock.uptimeMillis();
        // The DOWN and UP events share one time and one point, 10 px from the top.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
        // Polls for at most 100 × 20 ms = 2 s of real time. idle(0) runs main-looper tasks that
        // the Timer thread has posted, and the loop stops once a new grid replaces this one or the
        // screen finishes.
        for (int wait = 0; wait < 100 && game.grid == grid && !game.isFinishing(); wait++) {
            Thread.sleep(20);
            idle(0);
        }
    }

    @Test
    public void pickingTheShownPyramidEachRoundWins() throws InterruptedException {
        PyramidScreen game = start();
        for (int round = 1; round <= 5; round++) {
            pick(game, true);
            // The score rises by 10 each round, so after round 3 it reads "30".
            assertEquals(String.valueOf(10 * round), game.mScore.getText().toString());
        }
        assertResult(game, false, 50);
    }

    @Test
    public void aWrongPickCostsAHeartAndTheThirdLoses() throws InterruptedException {
        PyramidScreen game = start();
        for (int heart = 0; heart < 2; heart++) {
            pick(game, false);
            assertEquals(View.INVISIBLE, game.mHeart.get(heart).getVisibility());
        }
        pick(game, false);
        assertResult(game, true, 0);
    }

    @Test
    public void pauseHoldsTheClockUntilResumeHelpAndExitAndBackClose() {
        PyramidScreen game = start();
        // Moving startedAt back by the full limit makes the elapsed time exceed the limit on the
        // clock's next check.
        game.startedAt -= game.timeLimit; // the level's time is used up as the game pauses
        game.mPause.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        idle(1000);
        // While the dialog shows, the clock does not end the game, even though the time is already
        // used up.
        assertFalse(game.isFinishing());
        assertHelpOpens(pause, game);
        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());
        idle(100);
        // After resume, the next tick finds the time used up and ends the game as lost with 0.
        assertResult(game, true, 0);

        game = start();
        game.mPause.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        // Exit removes the pending clock tick, so no tick reaches the closed screen.
        assertFalse(game.handler.hasCallbacks(game.timerTick));
        assertTrue(game.isFinishing());

        game = start();
        game.mBack.performClick();
        // Back removes the pending clock tick too.
        assertFalse(game.handler.hasCallbacks(game.timerTick));
        assertTrue(game.isFinishing());
    }
}
