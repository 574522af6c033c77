package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine's ITimerCallback: told each time its timer's interval has passed. */
public interface ITimerCallback {
    void onTimePassed(TimerHandler timerHandler);
}
