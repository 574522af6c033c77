package g.a.f.c;

/** Stand-in for AndEngine's TextureOptions. */
public class f_2 {
    /** The one option the games use (BILINEAR_PREMULTIPLYALPHA). */
    public static final f_2 g = new f_2();

    private f_2() {
    }
}
