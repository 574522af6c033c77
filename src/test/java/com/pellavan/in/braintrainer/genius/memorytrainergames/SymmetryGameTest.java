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
import android.widget.CompoundButton;

import java.time.Duration;

import lib.games.puzzle.core.shared.grid.SymmetryTileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Symmetry (position 5), played from the level list's Intent. The app's clock (System.currentTimeMillis)
 * follows Robolectric's clock because its packages are instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.pellavan.in.braintrainer.genius.memorytrainergames", "app.listeners"})
public class SymmetryGameTest {
    private SymmetryActivity game;

    @Before
    public void start() {
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SymmetryActivity.class)
                .putExtra("levels", 0).putExtra("position", 5).putExtra("FromDaily", false);
        game = Robolectric.buildActivity(SymmetryActivity.class, intent).setup().get();
        idle(10);
    }

    /** Lets time pass in 10 ms steps (with the Choreographer paused, one long idleFor runs late tasks at its end). */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    /** Taps the mirror of each cell shown on the left half (mirror = true), or one cell that is none. */
    private void play(boolean mirror) {
        SymmetryTileView grid = game.grid;
        int columns = grid.columns;
        for (int i = 0; i < grid.getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            boolean shown = column < columns / 2 && ((CompoundButton) grid.getChildAt(i)).isChecked();
            View twin = grid.getChildAt(row * columns + columns - 1 - column);
            if (shown == mirror && column < columns / 2) {
                twin.performClick();
                if (!mirror) {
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
    public void tappingTheMirrorCellsOfEachStageWins() {
        for (int stage = 0; stage < 3; stage++) {
            play(true);
            idle(600);
        }
        Bundle extras = result();
        assertFalse(extras.getBoolean("isGameLost"));
        assertEquals(50, extras.getInt("score"));
        assertEquals(50, extras.getInt("totalScore"));
        assertEquals(5, extras.getInt("position"));
        assertEquals(0, extras.getInt("levels"));
    }

    @Test
    public void aCellThatMirrorsNothingCostsAHeartAndTheThirdLoses() {
        SymmetryTileView first = game.grid;
        play(false);
        assertEquals(View.INVISIBLE, game.mHeart.get(0).getVisibility());
        idle(600);
        assertNotSame(first, game.grid);
        play(false);
        idle(600);
        assertNull(shadowOf(game).getNextStartedActivity());
        play(false);
        Bundle extras = result();
        assertTrue(extras.getBoolean("isGameLost"));
        assertEquals(0, extras.getInt("score"));
    }

    @Test
    public void pausedTimeDoesNotCountAndRunningOutOfTimeLoses() {
        idle(20_000);
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(60_000);
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idle(19_500);
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(1_000);
        assertTrue(result().getBoolean("isGameLost"));
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.help).performClick();
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("fromPlay", false));
        assertEquals(5, help.getIntExtra("position", -1));
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backControlClosesTheScreen() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
        idle(50_000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
