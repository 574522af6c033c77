/*
 * Robolectric tests play Memory Grid from the Intent the level list sends for position 2. The
 * Choreographer is paused, so animations advance only as the GameTestSupport idle helpers move the
 * clock. In each round some cells are revealed, then tapCells taps them back either correctly or
 * with a wrong cell. Three correct rounds finish the level with 50 points.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertPauseHelpAndExit;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertResult;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertThreeWrongRoundsLose;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idleInSteps;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.openPause;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.tapCells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Memory Grid (position 2), played from the level list's Intent. */
@RunWith(RobolectricTestRunner.class)
public class MemoryGridGameTest {
    private MemoryGridScreen game;

    @Before
    public void start() {
        Intent intent = levelIntent(2);
        // The Choreographer is paused before the activity is built, so its first animations
        // already run on the controlled clock.
        ShadowChoreographer.setPaused(true);
        game = Robolectric.buildActivity(MemoryGridScreen.class, intent).setup().get();
    }

    @Test
    public void tappingBackTheRevealedCellsOfEachRoundWins() {
        for (int round = 0; round < 3; round++) {
            // The first round needs 2700 ms before its cells take taps. Later rounds start after
            // the previous round's last tap and are given 2900 ms.
            idleInSteps(round == 0 ? 2700 : 2900);
            tapCells((ViewGroup) game.gridBoard, true);
        }
        assertResult(game, false, 50);
    }

    @Test
    public void aWrongCellCostsAHeartAndRestartsTheRoundTheThirdLoses() {
        idleInSteps(2700);
        // The board is passed as a supplier, so the helper reads the field each time it needs it.
        // 2900 is the wait before each following round.
        assertThreeWrongRoundsLose(game, game.mHeart, () -> game.gridBoard,
                () -> tapCells((ViewGroup) game.gridBoard, false), 2900);
    }

    @Test
    public void pauseHoldsTheRoundAndResumeContinuesIt() {
        idleInSteps(400);
        Dialog dialog = openPause(game.mPause);
        idleInSteps(10_000);
        // While the pause dialog shows, the cells stay disabled even after 10 s.
        assertFalse(((ViewGroup) game.gridBoard).getChildAt(0).isEnabled());
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        // After resume the cells are still disabled at 2199 ms and take taps after one more ms, so
        // they enable exactly 2200 ms after resume.
        idleInSteps(2199);
        assertFalse(((ViewGroup) game.gridBoard).getChildAt(0).isEnabled());
        idleInSteps(1);
        tapCells((ViewGroup) game.gridBoard, true);
        idleInSteps(200);
        // One completed round of this three-round level shows 16 on the score.
        assertEquals("16", game.mScore.getText().toString());
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        assertPauseHelpAndExit(game, game.mPause);
    }

    @Test
    public void backControlClosesTheScreen() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
    }
}
