/*
 * Runnable that sets the host activity's seekbar to a captured millisecond count divided by 10, so
 * each unit of progress is 10 ms.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;

public final class ColorsSeekbarRunnable implements Runnable {

    public final ColorsLevelActivity.ProgressUpdater host;
    public final long progress;

    public ColorsSeekbarRunnable(ColorsLevelActivity.ProgressUpdater host, long progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ColorsLevelActivity.ProgressUpdater updater = this.host;
        long millis = this.progress;
        // For example, 4567 ms becomes progress 456, because integer division drops the remainder.
        updater.activity.mSeekbar.setProgress((int)(millis / 10L));
    }
}
