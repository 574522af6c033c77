/*
 * Runnable that finishes the held splash activity whenever it runs; the caller decides when that
 * happens.
 */
package app.splash;

import com.rbddevs.splashy.SplashyActivity;

public final class SplashFinishTask implements Runnable {
    public final SplashyActivity activity;

    public SplashFinishTask(SplashyActivity splashyActivity) {
        this.activity = splashyActivity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
