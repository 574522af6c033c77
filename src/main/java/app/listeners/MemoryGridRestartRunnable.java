/*
 * Runnable that replays the current memory grid round: it removes the old board view if there is
 * one, then resets and rebuilds the grid and starts stepRunner. Unlike the next-round runnable, it
 * leaves score, currentLevel and the level model unchanged.
 */
package app.listeners;

import android.view.View;

import app.rotate.grid.GameGridView;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;

public final class MemoryGridRestartRunnable implements Runnable {
    public final MemoryGridScreen activity;

    public MemoryGridRestartRunnable(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void run() {
        MemoryGridScreen activity = this.activity;
        GameGridView gridBoard = activity.gridBoard;
        if (gridBoard != null) {
            activity.gridContainer.removeView((View) gridBoard);
        }
        activity.resetGrid();
        activity.setupGridBoard();
        activity.stepRunner.start();
    }
}
