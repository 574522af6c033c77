package g.a.c.f;

/** Stand-in for AndEngine's AnimatedSprite; frames are not cycled, as nothing is drawn. */
public class a_2 extends d_2 {
    public a_2(float x, float y, g.a.f.c.j.e_2 region, g.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager, g.a.f.e.a_2.STATIC);
    }

    /** animate(frameDurationMillis); nothing to do. */
    public void Y(long frameDurationMillis) {
    }
}
