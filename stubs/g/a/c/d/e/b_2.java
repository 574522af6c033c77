package g.a.c.d.e;

/** Stand-in for AndEngine's RepeatingSpriteBackground: nothing is drawn. */
public class b_2 {
    public b_2(float width, float height, org.andengine.opengl.texture.TextureManager textureManager,
            org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource source, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
    }
}
