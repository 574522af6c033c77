package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertHelpOpens;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertResult;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idleInSteps;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Intent intent = levelIntent(4);
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(RotatingMemoryGridScrren.class, intent).setup();
        game = controller.get();
    }


    /** Waits for the rotation to end (the grid stays turned by its angle), then taps the cells to find (found) or the first other one. */
    private void playRound(boolean found) {
        idleInSteps(10_000);
        ViewGroup grid = (ViewGroup) game.gameGridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertNull(game.snapshotView.getParent());
        assertEquals(game.rotateAngle, grid.getRotation(), 0f);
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

    @Test
    public void tappingTheCellsBackAfterEachRotationWins() {
        for (int round = 0; round < 3; round++) {
            playRound(true);
            idleInSteps(200);
        }
        assertResult(game, false, 50);
    }

    @Test
    public void aWrongCellCostsAHeartAndTheThirdLoses() {
        playRound(false);
        assertEquals(View.INVISIBLE, game.mHeart.get(0).getVisibility());
        idleInSteps(200);
        playRound(false);
        idleInSteps(200);
        assertNull(shadowOf(game).getNextStartedActivity());
        playRound(false);
        assertResult(game, true, 0);
    }

    @Test
    public void pauseHoldsTheRoundAndResumeContinuesIt() {
        idleInSteps(400);
        game.mPause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idleInSteps(10_000);
        assertEquals(View.VISIBLE, game.mTimerContainer.getVisibility());
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idleInSteps(400);
        assertEquals(View.GONE, game.mTimerContainer.getVisibility());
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
    public void backControlClosesTheScreenAndNoStepRunsAfterIt() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        idleInSteps(12_000);
    }
}
