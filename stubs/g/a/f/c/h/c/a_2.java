package g.a.f.c.h.c;

/** Stand-in for AndEngine's BitmapTextureAtlas: keeps its size; d() (load) does nothing. */
public class a_2 {
    final int width;
    final int height;

    public a_2(g.a.f.c.TextureManager textureManager, int width, int height,
            g.a.f.c.f_2 textureOptions) {
        this.width = width;
        this.height = height;
    }

    /** load. */
    public void d() {
    }
}
