package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertHelpOpens;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertResult;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idleInSteps;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Memory Grid (position 2), played from the level list's Intent. */
@RunWith(RobolectricTestRunner.class)
public class MemoryGridGameTest {
    private MemoryGridScreen game;

    @Before
    public void start() {
        Intent intent = levelIntent(2);
        ShadowChoreographer.setPaused(true);
        game = Robolectric.buildActivity(MemoryGridScreen.class, intent).setup().get();
    }


    /** Taps the cells that were revealed (found = true) or the first one that was not. */
    private void tap(boolean found) {
        ViewGroup grid = (ViewGroup) game.gridBoard;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if ("Success".equals(cell.getTag()) == found) {
                assertTrue(cell.isEnabled());
                cell.performClick();
                if (!found) {
                    return;
                }
            }
        }
    }

    @Test
    public void tappingBackTheRevealedCellsOfEachRoundWins() {
        for (int round = 0; round < 3; round++) {
            idleInSteps(round == 0 ? 2700 : 2900);
            tap(true);
        }
        assertResult(game, false, 50);
    }

    @Test
    public void aWrongCellCostsAHeartAndRestartsTheRoundTheThirdLoses() {
        idleInSteps(2700);
        Object board = game.gridBoard;
        tap(false);
        assertEquals(View.INVISIBLE, game.mHeart.get(0).getVisibility());
        idleInSteps(2900);
        assertNotSame(board, game.gridBoard);
        tap(false);
        idleInSteps(2900);
        assertNull(shadowOf(game).getNextStartedActivity());
        tap(false);
        assertResult(game, true, 0);
    }

    @Test
    public void pauseHoldsTheRoundAndResumeContinuesIt() {
        idleInSteps(400);
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idleInSteps(10_000);
        assertFalse(((ViewGroup) game.gridBoard).getChildAt(0).isEnabled());
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idleInSteps(2199);
        assertFalse(((ViewGroup) game.gridBoard).getChildAt(0).isEnabled());
        idleInSteps(1);
        tap(true);
        idleInSteps(200);
        assertEquals("16", game.mScore.getText().toString());
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertHelpOpens(dialog, game);
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backControlClosesTheScreen() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
    }
}
