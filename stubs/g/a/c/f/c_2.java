package g.a.c.f;

/** Stand-in for AndEngine's Sprite: a shape the size of its texture region J. */
public class c_2 extends g.a.c.e.RectangularShape {
    /** Texture region. */
    public g.a.f.c.j.e_2 J;

    public c_2(float x, float y, g.a.f.c.j.e_2 region, g.a.f.e.e_2 vertexBufferObjectManager) {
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
