package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class SymmetryResetRunnable implements Runnable {

    public final SymmetryActivity screen;

    public SymmetryResetRunnable(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        SymmetryActivity activity = this.screen;
        // The old tile view is removed first, so setupGrid does not add a new one next to a stale
        // one.
        if(activity.grid != null) {
            activity.gridContainer.removeView(activity.grid);
            activity.grid = null;
        }

        activity.setupGrid();
        // The grid is rebuilt before the controller restarts.
        activity.gameSequence.restart();
    }
}
