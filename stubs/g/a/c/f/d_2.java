package g.a.c.f;

/** Stand-in for AndEngine's TiledSprite. */
public class d_2 extends c_2 {
    public d_2(float x, float y, g.a.f.c.j.e_2 region, g.a.f.e.e_2 vertexBufferObjectManager,
            g.a.f.e.a_2 drawType) {
        super(x, y, region, vertexBufferObjectManager);
    }
}
