package b.e.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewAnimator's AnimationBuilder (not served here): collects property animations of
 * its views and runs them together with the duration, start delay and stop listener of a.
 */
public class a_2 {
    public final d_2 a;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();

    a_2(d_2 animator, View[] views) {
        this.a = animator;
        this.views = views;
    }

    /** Entrance: grows and fades in, from 0 to 1. */
    public a_2 a() {
        return c("scaleX", 0f, 1f).c("scaleY", 0f, 1f).c("alpha", 0f, 1f);
    }

    /** Exit: shrinks and fades out, from 1 to 0. */
    public a_2 b() {
        return c("scaleX", 1f, 0f).c("scaleY", 1f, 0f).c("alpha", 1f, 0f);
    }

    /** property(name, values) */
    public a_2 c(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    /** start() */
    public d_2 d() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(a.b);
        set.setStartDelay(a.c);
        if (a.f != null) {
            set.addListener(a.f);
        }
        set.start();
        return a;
    }
}
