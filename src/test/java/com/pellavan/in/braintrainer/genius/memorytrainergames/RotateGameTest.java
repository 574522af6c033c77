package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Rotate (position 4), played from the level list's Intent. */
@RunWith(RobolectricTestRunner.class)
public class RotateGameTest {
    private ActivityController<RotatingMemoryGridScrren> controller;
    private RotatingMemoryGridScrren game;

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotatingMemoryGridScrren.class)
                .putExtra("levels", 0).putExtra("position", 4).putExtra("FromDaily", false);
        controller = Robolectric.buildActivity(RotatingMemoryGridScrren.class, intent).setup();
        game = controller.get();
    }

    /** Lets time pass in 10 ms steps (with the Choreographer paused, one long idleFor runs late tasks at its end). */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    /** Waits for the rotation to end, then taps the cells to find (found) or the first other one. */
    private void playRound(boolean found) {
        idle(10_000);
        ViewGroup grid = (ViewGroup) game.gameGridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertNull(game.snapshotView.getParent());
        for (int i = 0; i < grid.getChildCount(); i++) {
            CompoundButton cell = (CompoundButton) grid.getChildAt(i);
            if ("Success".equals(cell.getTag()) == found) {
                assertTrue(cell.isEnabled());
                assertEquals(1f, cell.getAlpha(), 0f);
                assertFalse(cell.isChecked());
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
    public void tappingTheCellsBackAfterEachRotationWins() {
        for (int round = 0; round < 3; round++) {
            playRound(true);
            idle(200);
        }
        Bundle extras = result();
        assertFalse(extras.getBoolean("isGameLost"));
        assertEquals(50, extras.getInt("score"));
        assertEquals(50, extras.getInt("totalScore"));
        assertEquals(4, extras.getInt("position"));
        assertEquals(0, extras.getInt("levels"));
    }

    @Test
    public void aWrongCellCostsAHeartAndTheThirdLoses() {
        playRound(false);
        assertEquals(View.INVISIBLE, game.mHeart.get(0).getVisibility());
        idle(200);
        playRound(false);
        idle(200);
        assertNull(shadowOf(game).getNextStartedActivity());
        playRound(false);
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
        assertEquals(View.VISIBLE, game.mTimerContainer.getVisibility());
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idle(400);
        assertEquals(View.GONE, game.mTimerContainer.getVisibility());
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.help).performClick();
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("fromPlay", false));
        assertEquals(4, help.getIntExtra("position", -1));
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backControlClosesTheScreenAndNoStepRunsAfterIt() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        idle(12_000);
    }
}
