package org.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's RunnableHandler: runs and clears its runnables on the next tick. */
public class RunnableHandler implements IUpdateHandler {
    /** The queued runnables; callers add to it while holding this handler's lock. */
    public final ArrayList<Runnable> mRunnables = new ArrayList<>();

    @Override
    public void onUpdate(float secondsElapsed) {
        ArrayList<Runnable> due;
        synchronized (this) {
            due = new ArrayList<>(mRunnables);
            mRunnables.clear();
        }
        for (Runnable runnable : due) {
            runnable.run();
        }
    }
}
