/*
 * Runs at the end of a pyramid round: if rounds remain it counts one more, enables pause, raises
 * the level while it is below 15, rebuilds the grid and restarts the controller; otherwise it
 * calls openWinner(false).
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen.PyramidTickTask;

import app.rotate.grid.PyramidLevelCounter;

public final class PyramidTickRunnable implements Runnable {

    public final PyramidTickTask task;

    public PyramidTickRunnable(PyramidTickTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PyramidTickTask task = this.task;
        PyramidScreen screen = task.screen;
        // With maxRounds 5, ticks on rounds 0 through 3 advance, and the tick on round 4 ends the
        // game.
        if(screen.roundCount < screen.maxRounds - 1) {
            ++screen.roundCount;
            screen.enablePause();
            PyramidLevelCounter levelState = task.screen.levelState;
            if(levelState.level < 15) {
                levelState.incrementLevel();
            }

            task.screen.buildGrid();
            task.screen.gameController.restart();
        } else {
            screen.openWinner(false);
        }
    }
}
