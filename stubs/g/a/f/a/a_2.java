package g.a.f.a;

/** Stand-in for AndEngine's Font: plain data (file and size), no glyphs. */
public class a_2 {
    private final String file;
    private final float size;

    a_2(String file, float size) {
        this.file = file;
        this.size = size;
    }

    /** load; nothing to load without GL. */
    public void e() {
    }

    public float getSize() {
        return size;
    }
}
