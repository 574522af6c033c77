/*
 * Advances the rotating-memory game to its next round. After detaching the old grid and calling
 * clearRound, it writes score into mScore through ScoreTextFormatter and increments roundIndex. It
 * advances levelCounter while step is below 15, then calls createGrid and starts sequence.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.util.text.format.ScoreTextFormatter;
import app.rotate.grid.GameGridView;
import app.rotate.grid.LevelCounter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

public final class ScoreUpdateRunnable implements Runnable {
    public final RotatingMemoryGridScrren activity;

    public ScoreUpdateRunnable(RotatingMemoryGridScrren activity) {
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
        TextView mScore = activity.mScore;
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.score, mScore);
        activity.roundIndex++;
        LevelCounter levelCounter = activity.levelCounter;
        // The counter stops at 15; later calls leave it unchanged while roundIndex keeps rising.
        if (levelCounter.step < 15) {
            levelCounter.advance();
        }
        activity.createGrid();
        activity.sequence.start();
    }
}
