package g.a.f.a;

/** Stand-in for AndEngine's Font: plain data (its size), no glyphs. */
public class a_2 {
    private final float size;

    a_2(float size) {
        this.size = size;
    }

    /** load; nothing to load without GL. */
    public void e() {
    }

    public float getSize() {
        return size;
    }
}
