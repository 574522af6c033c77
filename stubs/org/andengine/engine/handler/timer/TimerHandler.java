package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's TimerHandler: calls back once per interval that has passed (several
 * times on a long tick) when auto-reset, otherwise once.
 */
public class TimerHandler implements IUpdateHandler {
    private final float interval;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float elapsed;
    private boolean fired;

    public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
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
            callback.onTimePassed(this);
        }
    }
}
