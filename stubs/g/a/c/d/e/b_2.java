package g.a.c.d.e;

/** Stand-in for AndEngine's RepeatingSpriteBackground: nothing is drawn. */
public class b_2 {
    public b_2(float width, float height, g.a.f.c.TextureManager textureManager,
            g.a.f.c.h.c.c.a_2 source, g.a.f.e.e_2 vertexBufferObjectManager) {
    }
}
