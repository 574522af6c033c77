package g.a.c.f;

/** Stand-in for AndEngine's AnimatedSprite; frames are not cycled, as nothing is drawn. */
public class a_2 extends d_2 {
    public a_2(float x, float y, org.andengine.opengl.texture.region.TiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager, org.andengine.opengl.vbo.DrawType.STATIC);
    }

    /** animate(frameDurationMillis); nothing to do. */
    public void Y(long frameDurationMillis) {
    }
}
