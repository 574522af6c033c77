/*
 * Restarts the current follow-the-path round and leaves score and stageIndex untouched. The old
 * grid view leaves gridContainer, setupBoard builds a new board, and stageRunner starts again.
 */
package app.listeners;

import android.view.View;

import app.rotate.grid.GameGridView;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;

public final class ClearRoundRunnable implements Runnable {
    public final FollowThePathScreen activity;

    public ClearRoundRunnable(FollowThePathScreen activity) {
        this.activity = activity;
    }

    /**
     * Same sequence as the other resets: remove the old grid, rebuild, then restart the
     * timer.
     */
    @Override
    public final void run() {
        FollowThePathScreen activity = this.activity;
        GameGridView gameGrid = activity.gameBoard;
        // When gameBoard is null there is no view to detach, so removal is skipped.
        if (gameGrid != null) {
            activity.gridContainer.removeView((View) gameGrid);
        }
        activity.setupBoard();
        activity.stageRunner.start();
    }
}
