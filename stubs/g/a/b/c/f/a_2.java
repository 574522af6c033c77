package g.a.b.c.f;

import g.a.b.c.IUpdateHandler;

import java.util.ArrayList;

/** Stand-in for AndEngine's RunnableHandler: runs and clears its runnables on the next tick. */
public class a_2 implements IUpdateHandler {
    /** The queued runnables; callers add to it while holding this handler's lock. */
    public final ArrayList<Runnable> a = new ArrayList<>();

    @Override
    public void onUpdate(float secondsElapsed) {
        ArrayList<Runnable> due;
        synchronized (this) {
            due = new ArrayList<>(a);
            a.clear();
        }
        for (Runnable runnable : due) {
            runnable.run();
        }
    }
}
