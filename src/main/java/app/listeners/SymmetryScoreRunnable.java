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
        // The old tile view is removed first, so the new grid does not sit beside it.
        if(activity.tileView != null) {
            activity.gridContainer.removeView(activity.tileView);
            activity.tileView = null;
        }

        TextView scoreView = activity.mScore;
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.scoreLabel, scoreView);
        // The score text is written before the increment.
        ++activity.score;
        // Difficulty increments only while its count is below 15, so it stops at 15.
        if(activity.difficulty.getCount() < 15) {
            activity.difficulty.increment();
        }

        activity.buildGrid();
        activity.gameController.restart();
    }
}
