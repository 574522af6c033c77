/*
 * Plays Symmetry at position 5 from a level Intent, with the Choreographer paused so frame work
 * follows the test's idling rather than real time. start() builds a fresh activity for every test.
 * play() reads the grid's checked cells and taps their mirrors, or one wrong cell. The shared
 * GameTestSupport checks then drive the win, heart, pause and exit rules.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertPauseHelpAndExit;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertPausedTimeDoesNotCountAndTimeOutLoses;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertResult;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertThreeWrongRoundsLose;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idleInSteps;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import lib.games.puzzle.core.shared.grid.SymmetryTileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Symmetry (position 5), played from the level list's Intent. The app's clock (System.currentTimeMillis)
 * follows Robolectric's clock because its packages are instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.pellavan.in.braintrainer.genius.memorytrainergames", "app.listeners"})
public class SymmetryGameTest {
    private ActivityController<SymmetryActivity> controller;
    private SymmetryActivity game;

    @Before
    public void start() {
        Intent intent = levelIntent(5);
        // Set before setup so that even the screen's first frames wait for the clock to be
        // advanced.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(SymmetryActivity.class, intent).setup();
        game = controller.get();
        idleInSteps(10);
    }

    /** Taps the mirror of each cell shown on the left half (mirror = true), or one cell that is none. */
    private void play(boolean mirror) {
        SymmetryTileView grid = game.grid;
        int columns = grid.columns;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Children run row by row: with 6 columns, child 8 is row 1, column 2, and its twin is
            // child 1*6 + 6 - 1 - 2 = 9, column 3.
            int row = i / columns;
            int column = i % columns;
            // columns / 2 rounds down, so with 5 columns the middle column 2 is never read as
            // shown.
            boolean shown = column < columns / 2 && ((CompoundButton) grid.getChildAt(i)).isChecked();
            View twin = grid.getChildAt(row * columns + columns - 1 - column);
            // With mirror false, the twin of the first unchecked left cell is tapped, a cell the
            // pattern does not ask for, and the return keeps it to one wrong tap per call.
            if (shown == mirror && column < columns / 2) {
                twin.performClick();
                if (!mirror) {
                    return;
                }
            }
        }
    }

    @Test
    public void tappingTheMirrorCellsOfEachStageWins() {
        for (int stage = 0; stage < 3; stage++) {
            // Idling after each stage lets the next grid be in place before play reads it again.
            play(true);
            idleInSteps(600);
        }
        assertResult(game, false, 50);
    }

    @Test
    public void aCellThatMirrorsNothingCostsAHeartAndTheThirdLoses() {
        assertThreeWrongRoundsLose(game, game.mHeart, () -> game.grid, () -> play(false), 600);
    }

    @Test
    public void pausedTimeDoesNotCountAndRunningOutOfTimeLoses() {
        assertPausedTimeDoesNotCountAndTimeOutLoses(game, game.mPause, 20_000, 20_000);
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        assertPauseHelpAndExit(game, game.mPause);
    }

    @Test
    public void backControlClosesTheScreen() {
        play(false); // the round starts again in 500 ms, after the screen has closed
        game.mBack.performClick();
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        // Idling far past the 500 ms restart shows that the pending round opens nothing once the
        // screen is gone.
        idleInSteps(50_000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
