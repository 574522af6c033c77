package g.a.b.c.g;

import g.a.b.c.IUpdateHandler;

/**
 * Stand-in for AndEngine's TimerHandler: calls back once per interval that has passed (several
 * times on a long tick) when auto-reset, otherwise once.
 */
public class b_2 implements IUpdateHandler {
    private final float interval;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        this.interval = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += secondsElapsed;
        while (elapsed >= interval && !fired) {
            elapsed -= interval;
            fired = !autoReset;
            callback.a(this);
        }
    }
}
