/*
 * Robolectric tests play Follow the Path from the Intent for position 9. After an intro, the path
 * is shown one cell at a time. clickedCells holds the path's cell indices in order, and the tests
 * tap them in that order or use notOnPath to pick a cell off the path. A stage's path length grows
 * with each stage, and three stages make up the level. The pause test also checks that no
 * scheduled step reaches a screen that has been closed.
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Path (position 9) played from its level list: the path is shown cell by cell, then tapped. */
@RunWith(RobolectricTestRunner.class)
public class PathGameTest {

    /** Lets the intro (2000 ms) and the path (800 ms a cell) pass, until the cells take taps. */
    private static ViewGroup showPath(FollowThePathScreen game) {
        // For a path of two cells the wait is 2000 + 2 × 800 = 3600 ms. The long literal makes the
        // sum long arithmetic.
        idle(2000 + 800L * game.levelSettings.count);
        return (ViewGroup) game.gameBoard;
    }

    private static int notOnPath(FollowThePathScreen game) {
        // Returns the lowest index that is not on the path: a path of [0, 1, 5] gives 2. The board
        // must have at least one cell off the path.
        int cell = 0;
        while (game.clickedCells.contains(cell)) cell++;
        return cell;
    }

    @Test
    public void tappingEachPathInOrderWins() {
        FollowThePathScreen game = Robolectric.buildActivity(FollowThePathScreen.class, levelIntent(9)).setup().get();
        for (int stage = 0; stage < 3; stage++) {
            ViewGroup board = showPath(game);
            // Cells are tapped in clickedCells order, which is the order in which they were shown.
            for (int cell : game.clickedCells) board.getChildAt(cell).performClick();
            idle(200);
        }
        assertResult(game, false, 50);
    }

    @Test
    public void aCellOffThePathOrOutOfOrderCostsAHeartAndTheThirdLoses() {
        FollowThePathScreen game = Robolectric.buildActivity(FollowThePathScreen.class, levelIntent(9)).setup().get();
        // A tap off the path hides the first heart at once.
        showPath(game).getChildAt(notOnPath(game)).performClick();
        assertEquals(View.INVISIBLE, game.mHeart.get(0).getVisibility());
        idle(200); // the round starts again
        // The restarted first stage has one cell, and tapping it correctly moves on to the next
        // stage.
        showPath(game).getChildAt(game.clickedCells.get(0)).performClick();
        idle(200); // the next stage: two cells
        ViewGroup board = showPath(game);
        assertEquals(2, game.clickedCells.size());
        // Tapping the second path cell first is out of order and hides the second heart.
        board.getChildAt(game.clickedCells.get(1)).performClick();
        assertEquals(View.INVISIBLE, game.mHeart.get(1).getVisibility());
        idle(200);
        showPath(game).getChildAt(notOnPath(game)).performClick();
        // The third mistake loses, keeping the 16 points earned by the one completed stage.
        assertResult(game, true, 16);
    }

    @Test
    public void pauseHoldsTheIntroUntilResumeHelpAndExitAndBackClose() {
        Intent intent = levelIntent(9);
        ShadowChoreographer.setPaused(true); // the intro's clock moves only with idle()
        FollowThePathScreen game = Robolectric.buildActivity(FollowThePathScreen.class, intent).setup().get();
        idle(400);
        game.mPause.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        idle(10000);
        // While paused, the intro's timer stays shown even after 10 s.
        assertEquals(View.VISIBLE, game.mTimerContainer.getVisibility());
        assertHelpOpens(pause, game);
        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());
        idle(400);
        // Within 400 ms of resume, the intro has finished and its timer is gone.
        assertEquals(View.GONE, game.mTimerContainer.getVisibility());

        ViewGroup board = showPath(game);
        game.mPause.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        // Exit during play disables the board's cells as well as closing the screen.
        assertFalse(board.getChildAt(0).isEnabled());
        assertTrue(game.isFinishing());

        // The first pass closes a screen during its intro. The second closes it just after a wrong
        // tap has queued a round change.
        for (boolean roundChange : new boolean[] {false, true}) {
            ActivityController<FollowThePathScreen> other =
                    Robolectric.buildActivity(FollowThePathScreen.class, intent).setup();
            if (roundChange) showPath(other.get()).getChildAt(notOnPath(other.get())).performClick();
            other.get().mBack.performClick();
            assertTrue(other.get().isFinishing());
            other.pause().stop().destroy();
            idle(5000); // neither the intro's steps nor a round change may reach the closed screen
        }
    }
}
