/*
 * Moves the symmetry game to its next stage: drops the old tile view, writes the score into
 * mScore, increments currentStage, raises difficulty while it is below 15, then builds a new grid
 * and restarts gameSequence.
 */
package app.listeners;

import android.widget.TextView;

import app.util.text.format.ScoreTextFormatter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class SymmetryScoreRunnable implements Runnable {

    public final SymmetryActivity screen;

    public SymmetryScoreRunnable(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        SymmetryActivity activity = this.screen;
        if(activity.grid != null) {
            activity.gridContainer.removeView(activity.grid);
            activity.grid = null;
        }

        TextView scoreView = activity.mScore;
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.score, scoreView);
        // The score text is written before the stage counter advances.
        ++activity.currentStage;
        // At difficulty 14 one more increment reaches 15; from 15 on, the difficulty stays fixed.
        if(activity.levelModel.getDifficulty() < 15) {
            activity.levelModel.increment();
        }

        activity.setupGrid();
        activity.gameSequence.restart();
    }
}
