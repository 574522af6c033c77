/*
 * Moves the follow-the-path game to its next stage after a round. It detaches the old grid and
 * writes the current score into mScore through ScoreTextFormatter. It then increments stageIndex
 * and advances levelSettings while its step is below 15. Finally it builds a new board and
 * restarts stageRunner.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.util.text.format.ScoreTextFormatter;
import app.rotate.grid.GameGridView;
import app.rotate.grid.LevelCounter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;

public final class NextRoundRunnable implements Runnable {
    public final FollowThePathScreen activity;

    public NextRoundRunnable(FollowThePathScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FollowThePathScreen activity = this.activity;
        GameGridView gameGrid = activity.gameBoard;
        if (gameGrid != null) {
            activity.gridContainer.removeView((View) gameGrid);
        }
        TextView mScore = activity.mScore;
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.score, mScore);
        activity.stageIndex++;
        LevelCounter roundCounter = activity.levelSettings;
        // Caps the round counter at 15; stageIndex still increases on every call.
        if (roundCounter.step < 15) {
            roundCounter.advance();
        }
        activity.setupBoard();
        activity.stageRunner.start();
    }
}
