package g.a.d.a.a;

/** Stand-in for AndEngine's PhysicsConnector: ties a shape to its body; nothing is synced. */
public class a_2 {
    public a_2(g.a.c.a_2 shape, com.badlogic.gdx.physics.box2d.Body body, boolean updatePosition,
            boolean updateRotation) {
    }
}
