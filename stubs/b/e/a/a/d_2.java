package b.e.a.a;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for ViewAnimator (not served here): animate(View...) is a(...); b is the duration and
 * c the start delay in milliseconds, f the listener told when the animation stops. The animation
 * itself is built and run by a_2.
 */
public class d_2 {
    public long b;
    public long c;
    public Animator.AnimatorListener f;

    public static a_2 a(View... views) {
        return new a_2(new d_2(), views);
    }
}
