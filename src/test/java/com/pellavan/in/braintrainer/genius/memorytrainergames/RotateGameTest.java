/*
 * Robolectric tests play Rotate from the Intent for position 4, with the Choreographer paused so
 * frames advance only with idleInSteps. In each round, a snapshot of the grid turns in the
 * container, then the snapshot is removed and the grid shows again, turned by rotateAngle, for the
 * cells to be tapped back. playRound waits out that sequence, checks the end state and taps. The
 * tests cover winning, losing hearts, pause holding the intro timer, the pause dialog, and closing
 * without later steps reaching the screen.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Rotate (position 4), played from the level list's Intent. */
@RunWith(RobolectricTestRunner.class)
public class RotateGameTest {
    /**
     * The controller is kept so the tests can drive the activity through pause, stop and destroy.
     */
    private ActivityController<RotatingMemoryGridScrren> controller;
    private RotatingMemoryGridScrren game;

    @Before
    public void start() {
        Intent intent = levelIntent(4);
        // The Choreographer is paused before the activity is built, so the first frames already
        // follow the test's clock.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(RotatingMemoryGridScrren.class, intent).setup();
        game = controller.get();
    }

    /** Waits for the rotation to end (the grid stays turned by its angle), then taps the cells to find (found) or the first other one. */
    private void playRound(boolean found) {
        // 10 s, in steps, covers the reveal and the whole rotation of a round.
        idleInSteps(10_000);
        ViewGroup grid = (ViewGroup) game.gameGridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        // A snapshot with no parent shows that it has been removed from the container after
        // turning.
        assertNull(game.snapshotView.getParent());
        // The grid's rotation must equal rotateAngle exactly, with zero tolerance.
        assertEquals(game.rotateAngle, grid.getRotation(), 0f);
        tapCells(grid, found);
    }

    @Test
    public void tappingTheCellsBackAfterEachRotationWins() {
        List<Float> drawnAlpha = new ArrayList<>();
        // The listener sees each view added to the container and records the faintest cell alpha
        // at the moment the snapshot is added.
        game.gridContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The turning snapshot has just been drawn from the grid: its faintest cell must show.
                if (child != game.snapshotView) {
                    return;
                }
                ViewGroup grid = (ViewGroup) game.gameGridView;
                float faintest = 1f;
                // Takes the minimum over all cells, starting from 1, so a fully visible grid
                // records 1.
                for (int i = 0; i < grid.getChildCount(); i++) {
                    faintest = Math.min(faintest, grid.getChildAt(i).getAlpha());
                }
                drawnAlpha.add(faintest);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        for (int round = 0; round < 3; round++) {
            playRound(true);
            idleInSteps(200);
        }
        assertResult(game, false, 50);
        // Three rounds added three snapshots, each drawn while every cell was fully opaque.
        assertEquals(Arrays.asList(1f, 1f, 1f), drawnAlpha);
    }

    @Test
    public void aWrongCellCostsAHeartAndTheThirdLoses() {
        // Each of the three rounds is played with a wrong cell, and the next round follows 200 ms
        // later.
        assertThreeWrongRoundsLose(game, game.mHeart, () -> game.gameGridView, () -> playRound(false), 200);
    }

    @Test
    public void pauseHoldsTheRoundAndResumeContinuesIt() {
        idleInSteps(400);
        Dialog dialog = openPause(game.mPause);
        idleInSteps(10_000);
        // While paused, the intro timer stays shown even after 10 s.
        assertEquals(View.VISIBLE, game.mTimerContainer.getVisibility());
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idleInSteps(400);
        // Within 400 ms of resume, the intro has finished and the timer is gone.
        assertEquals(View.GONE, game.mTimerContainer.getVisibility());
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        assertPauseHelpAndExit(game, game.mPause);
    }

    @Test
    public void backControlClosesTheScreenAndNoStepRunsAfterIt() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
        // The screen is destroyed, and then 12 s of frames run with no step reaching it.
        controller.pause().stop().destroy();
        idleInSteps(12_000);
        // start() replaces both fields with a new screen, and the steps below act on that one.
        start();
        playRound(false); // the round starts again in 200 ms, after the screen has closed
        game.mBack.performClick();
        controller.pause().stop().destroy();
        // One second covers the 200 ms round restart that the wrong tap queued before the screen
        // was destroyed.
        idleInSteps(1_000);
    }
}
