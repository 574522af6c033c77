/*
 * Starts the follow-the-path round over on a new board, leaving score, stageIndex and
 * levelSettings as they are.
 */
package app.listeners;

import android.view.View;

import app.rotate.grid.GameGridView;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;

public final class ResetRoundRunnable implements Runnable {
    public final FollowThePathScreen activity;

    public ResetRoundRunnable(FollowThePathScreen activity) {
        this.activity = activity;
    }

    /**
     * The old grid is removed before setupBoard runs; the round timer starts last.
     */
    @Override
    public final void run() {
        FollowThePathScreen activity = this.activity;
        GameGridView gameGrid = activity.gameBoard;
        // When gameBoard is null there is no view to detach, so this step is skipped.
        if (gameGrid != null) {
            activity.gridContainer.removeView((View) gameGrid);
        }
        activity.setupBoard();
        activity.stageRunner.start();
    }
}
