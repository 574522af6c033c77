/*
 * Animation callback on a splash activity. When the animation finishes, the activity's
 * showProgress flag decides whether its pbLoad bar is made visible; nothing else changes.
 */
package app.splash;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;
import com.rbddevs.splashy.SplashyActivity;

/**
 * Reveals the loading bar once the splash animation ends. Repeat and start events are ignored.
 */
public final class GlowLogoProgressListener implements Animation.AnimationListener {
    public final SplashyActivity activity;

    public GlowLogoProgressListener(SplashyActivity splashyActivity) {
        this.activity = splashyActivity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // pbLoad stays hidden unless this check on the activity passes.
        if (this.activity.showProgress) {
            // findViewById returns null if the current layout has no pbLoad, and the next line
            // would then throw, so the activity's layout must contain it.
            ProgressBar progressBar = this.activity.findViewById(R.id.pbLoad);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
