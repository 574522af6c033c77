/*
 * Drives a fixed list of GridStep objects as a self-rescheduling chain on the main looper. One
 * Runnable, runNext, executes the step at index next and posts itself again after that step's
 * duration. nextAt records when the pending post is due, so pause can turn it into a remaining
 * delay kept in pausedLeft, where -1 means not paused.
 */
package app.rotate.grid;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.Timer;

/**
 * Runs its steps in order on the UI thread, each one getDuration() ms after the previous one.
 * pause() holds the chain and resume() continues it with the time that was left; restart() runs
 * it again from the first step.
 */
public class GameSequence {
    public final Timer timer = new Timer(true);
    public Runnable listener;

    private final List<GridStep> steps;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runNext = this::runNext;
    private int next;
    private long nextAt;
    private long pausedLeft = -1;

    public GameSequence(List<GridStep> steps) {
        this.steps = steps;
    }

    public void start() {
        // Removing first means a second start restarts the chain instead of running two.
        handler.removeCallbacks(runNext);
        next = 0;
        pausedLeft = -1;
        schedule(0);
    }

    public void restart() {
        start();
    }

    public void pause() {
        if (pausedLeft < 0) {
            handler.removeCallbacks(runNext);
            // Example: a 1500 ms step posted at uptime 10000 and paused at 10600 leaves 900 for
            // resume; a second pause is ignored.
            pausedLeft = Math.max(0, nextAt - SystemClock.uptimeMillis());
        }
    }

    public void resume() {
        if (pausedLeft >= 0) {
            schedule(pausedLeft);
            pausedLeft = -1;
        }
    }

    private void schedule(long delay) {
        nextAt = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(runNext, delay);
    }

    private void runNext() {
        if (next < steps.size()) {
            GridStep step = steps.get(next++);
            step.execute();
            schedule(step.getDuration());
        }
    }
}
