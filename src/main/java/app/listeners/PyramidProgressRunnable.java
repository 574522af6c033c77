/*
 * Pushes one progress value from a PyramidProgressTask onto the pyramid screen's seek bar.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen.PyramidProgressTask;

public final class PyramidProgressRunnable implements Runnable {

    public final PyramidProgressTask task;
    public final long progress;

    public PyramidProgressRunnable(PyramidProgressTask task, long progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public final void run() {
        PyramidProgressTask task = this.task;
        long progress = this.progress;
        // The value is divided by 10 before the int cast; for example, 4570 sets the bar to 457.
        task.screen.mSeekbar.setProgress((int) (progress / 10));
    }
}
