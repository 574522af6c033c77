package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37:viewanimator, not served
 * here): collects property animations of its views and runs them together with the duration,
 * start delay and stop listener of its viewAnimator.
 */
public class AnimationBuilder {
    public final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View[] views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /** Entrance: grows and fades in, from 0 to 1. */
    public AnimationBuilder zoomIn() {
        return property("scaleX", 0f, 1f).property("scaleY", 0f, 1f).property("alpha", 0f, 1f);
    }

    /** Exit: shrinks and fades out, from 1 to 0. */
    public AnimationBuilder zoomOut() {
        return property("scaleX", 1f, 0f).property("scaleY", 1f, 0f).property("alpha", 1f, 0f);
    }

    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(viewAnimator.duration);
        set.setStartDelay(viewAnimator.startDelay);
        if (viewAnimator.stopListener != null) {
            set.addListener(viewAnimator.stopListener);
        }
        set.start();
        return viewAnimator;
    }
}
