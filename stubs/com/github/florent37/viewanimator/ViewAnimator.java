package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for ViewAnimator's ViewAnimator (com.github.florent37:viewanimator, not served here):
 * animate(View...) starts a builder; duration and startDelay are in milliseconds, stopListener is
 * the listener told when the animation stops. The animation itself is built and run by
 * AnimationBuilder.
 */
public class ViewAnimator {
    public long duration;
    public long startDelay;
    public Animator.AnimatorListener stopListener;

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(new ViewAnimator(), views);
    }
}
