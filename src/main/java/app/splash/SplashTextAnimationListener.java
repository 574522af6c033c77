/*
 * Reacts to the end of an animation on the splash activity. It reveals the title and subtitle, and
 * also the progress bar when the activity's showProgress flag is set. It then gives both texts the
 * slide-from-logo animation, stretched to the duration passed to the constructor. Only
 * onAnimationEnd does any work; the start and repeat callbacks are empty.
 */
package app.splash;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;
import com.rbddevs.splashy.SplashyActivity;

public final class SplashTextAnimationListener implements Animation.AnimationListener {
    public final SplashyActivity activity;
    public final long duration;

    public SplashTextAnimationListener(SplashyActivity splashyActivity, long j) {
        this.activity = splashyActivity;
        this.duration = j;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The progress bar stays as it was unless the activity asked for it to be shown.
        if (this.activity.showProgress) {
            ProgressBar progressBar = this.activity.findViewById(R.id.pbLoad);
            progressBar.setVisibility(View.VISIBLE);
        }
        TextView textView = this.activity.findViewById(R.id.tvTitle);
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = this.activity.findViewById(R.id.tvSubTitle);
        textView2.setVisibility(View.VISIBLE);
        TextView textView3 = this.activity.findViewById(R.id.tvTitle);
        // Each text view gets its own freshly loaded animation instance, so setting the duration
        // on one does not change the other.
        textView3.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.slide_from_logo));
        TextView textView22 = this.activity.findViewById(R.id.tvSubTitle);
        textView22.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.slide_from_logo));
        TextView textView4 = this.activity.findViewById(R.id.tvTitle);
        Animation animation2 = textView4.getAnimation();
        // getAnimation returns the instance attached just above, so this duration, in
        // milliseconds, applies to the title's slide and the next one to the subtitle's.
        animation2.setDuration(this.duration);
        TextView textView5 = this.activity.findViewById(R.id.tvSubTitle);
        Animation animation3 = textView5.getAnimation();
        animation3.setDuration(this.duration);
        TextView textView6 = this.activity.findViewById(R.id.tvTitle);
        Animation animation4 = textView6.getAnimation();
        // Fill-after is turned off only for the title, so its end transformation is not kept; the
        // subtitle keeps whatever its animation resource sets.
        animation4.setFillAfter(false);
    }
}
