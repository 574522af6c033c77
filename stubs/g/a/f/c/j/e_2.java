package g.a.f.c.j;

/** Stand-in for AndEngine's TiledTextureRegion: the size of one tile. */
public class e_2 {
    private final float width;
    private final float height;

    public e_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
