package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Memory Grid (position 2), played from the level list's Intent. */
@RunWith(RobolectricTestRunner.class)
public class MemoryGridGameTest {
    private MemoryGridScreen game;

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryGridScreen.class)
                .putExtra("levels", 0).putExtra("position", 2).putExtra("FromDaily", false);
        game = Robolectric.buildActivity(MemoryGridScreen.class, intent).setup().get();
    }

    /** Lets time pass in 10 ms steps (with the Choreographer paused, one long idleFor runs late tasks at its end). */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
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

    private Bundle result() {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(WinnerScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return next.getExtras();
    }

    @Test
    public void tappingBackTheRevealedCellsOfEachRoundWins() {
        for (int round = 0; round < 3; round++) {
            idle(round == 0 ? 2700 : 2900);
            tap(true);
        }
        Bundle extras = result();
        assertFalse(extras.getBoolean("isGameLost"));
        assertEquals(50, extras.getInt("score"));
        assertEquals(50, extras.getInt("totalScore"));
        assertEquals(2, extras.getInt("position"));
        assertEquals(0, extras.getInt("levels"));
    }

    @Test
    public void aWrongCellCostsAHeartAndRestartsTheRoundTheThirdLoses() {
        idle(2700);
        Object board = game.gridBoard;
        tap(false);
        assertEquals(View.INVISIBLE, game.mHeart.get(0).getVisibility());
        idle(2900);
        assertNotSame(board, game.gridBoard);
        tap(false);
        idle(2900);
        assertNull(shadowOf(game).getNextStartedActivity());
        tap(false);
        Bundle extras = result();
        assertTrue(extras.getBoolean("isGameLost"));
        assertEquals(0, extras.getInt("score"));
    }

    @Test
    public void pauseHoldsTheRoundAndResumeContinuesIt() {
        idle(400);
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(10_000);
        assertFalse(((ViewGroup) game.gridBoard).getChildAt(0).isEnabled());
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idle(2199);
        assertFalse(((ViewGroup) game.gridBoard).getChildAt(0).isEnabled());
        idle(1);
        tap(true);
        idle(200);
        assertEquals("16", game.mScore.getText().toString());
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.help).performClick();
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("fromPlay", false));
        assertEquals(2, help.getIntExtra("position", -1));
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backControlClosesTheScreen() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
    }
}
