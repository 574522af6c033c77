/*
 * Runnable that, when run, opens the colors level's winner screen with false, whereas the tap
 * listeners pass true.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;

public final class ColorsDelayedStartRunnable implements Runnable {
    public final ColorsLevelActivity activity;

    public ColorsDelayedStartRunnable(ColorsLevelActivity colorsLevelActivity) {
        this.activity = colorsLevelActivity;
    }

    @Override
    public final void run() {
        this.activity.openWinnerScreen(false);
    }
}
