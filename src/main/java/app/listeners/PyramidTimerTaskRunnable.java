/*
 * Restarts the pyramid round on the current level by enabling pause, rebuilding the grid and
 * restarting the controller, without changing the round count or level as PyramidTickRunnable
 * does.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen.PyramidTimerTask;

public final class PyramidTimerTaskRunnable implements Runnable {

    public final PyramidTimerTask task;

    public PyramidTimerTaskRunnable(PyramidTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PyramidTimerTask task = this.task;
        task.screen.enablePause();
        task.screen.buildGrid();
        task.screen.gameController.restart();
    }
}
