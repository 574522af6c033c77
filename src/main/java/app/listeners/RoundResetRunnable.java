/*
 * Replays the current rotating-memory round: the old grid view is detached, clearRound runs,
 * createGrid builds a new grid and sequence starts. Unlike ScoreUpdateRunnable, this leaves score,
 * roundIndex and levelCounter unchanged.
 */
package app.listeners;

import android.view.View;

import app.rotate.grid.GameGridView;

import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

public final class RoundResetRunnable implements Runnable {
    public final RotatingMemoryGridScrren activity;

    public RoundResetRunnable(RotatingMemoryGridScrren activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RotatingMemoryGridScrren activity = this.activity;
        GameGridView gameGrid = activity.gameGridView;
        if (gameGrid != null) {
            activity.gridContainer.removeView((View) gameGrid);
        }
        activity.clearRound();
        activity.createGrid();
        activity.sequence.start();
    }
}
