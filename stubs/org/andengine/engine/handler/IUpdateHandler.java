package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: something run on every engine tick. */
public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);
}
