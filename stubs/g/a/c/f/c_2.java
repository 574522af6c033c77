package g.a.c.f;

/** Stand-in for AndEngine's Sprite: a shape the size of its texture region J. */
public class c_2 extends g.a.c.e.RectangularShape {
    /** Texture region. */
    public org.andengine.opengl.texture.region.TiledTextureRegion J;

    public c_2(float x, float y, org.andengine.opengl.texture.region.TiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region.getWidth(), region.getHeight());
        this.J = region;
    }

    /** Vertex update; nothing to do without GL. */
    public void V() {
    }

    /** Texture-coordinate update; nothing to do without GL. */
    public void W() {
    }
}
