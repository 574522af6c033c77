package g.a.b.c.e;

import g.a.b.c.IUpdateHandler;

/** Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity on every tick. */
public class a_2 implements IUpdateHandler {
    /** Velocity in x, pixels per second. */
    public float b;
    /** Velocity in y, pixels per second. */
    public float c;
    private final g.a.c.a_2 entity;

    public a_2(g.a.c.a_2 entity) {
        this.entity = entity;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        entity.x += b * secondsElapsed;
        entity.y += c * secondsElapsed;
    }
}
