package g.a.c.f;

/** Stand-in for AndEngine's TiledSprite. */
public class d_2 extends c_2 {
    public d_2(float x, float y, org.andengine.opengl.texture.region.TiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager,
            org.andengine.opengl.vbo.DrawType drawType) {
        super(x, y, region, vertexBufferObjectManager);
    }
}
