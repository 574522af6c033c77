/*
 * Runnable that moves the memory grid to its next round. It removes the old board view, resets the
 * grid, refreshes the score text and bumps currentLevel. It then advances the level model, builds
 * a new board and starts stepRunner again.
 */
package app.listeners;

import android.view.View;

import app.rotate.grid.GameGridView;
import app.util.text.format.ScoreTextFormatter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;

public final class MemoryGridNextRoundRunnable implements Runnable {
    public final MemoryGridScreen activity;

    public MemoryGridNextRoundRunnable(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void run() {
        MemoryGridScreen activity = this.activity;
        GameGridView gridBoard = activity.gridBoard;
        // On the first round there may be no board yet, so removal is skipped when gridBoard is
        // null.
        if (gridBoard != null) {
            activity.gridContainer.removeView((View) gridBoard);
        }
        activity.resetGrid();
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.score, activity.mScore);
        activity.currentLevel++;
        // The model advances only while its step is below 15, so the step stops at 15 while
        // currentLevel keeps counting.
        if (activity.levelModel.getStep() < 15) {
            activity.levelModel.advance();
        }
        activity.setupGridBoard();
        activity.stepRunner.start();
    }
}
