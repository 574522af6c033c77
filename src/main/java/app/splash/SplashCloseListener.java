/*
 * Click listener that finishes the splash activity it holds, so tapping the attached view ends the
 * splash screen at once.
 */
package app.splash;

import android.view.View;

import com.rbddevs.splashy.SplashyActivity;

public final class SplashCloseListener implements View.OnClickListener {
    public final SplashyActivity activity;

    public SplashCloseListener(SplashyActivity splashyActivity) {
        this.activity = splashyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
