package g.a.d.a.a;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's PhysicsWorld: holds the physics connectors and simulates nothing (no
 * Box2D World is made, as there are no natives), so bodies and their shapes stay where they are.
 */
public class c_2 implements org.andengine.engine.handler.IUpdateHandler {
    /** Physics connectors. */
    public final ArrayList<a_2> a = new ArrayList<>();

    public c_2(b.c.a.a.a_2 gravity, boolean allowSleep) {
    }

    @Override
    public void onUpdate(float secondsElapsed) {
    }
}
