package g.a.b.d;

/** Stand-in for AndEngine's EngineOptions: plain data. */
public class b_2 {
    /** Audio options. */
    public final a_2 f = new a_2();

    public b_2(boolean fullscreen, e_2 orientation, g.a.b.d.i.b_2 resolutionPolicy, g.a.b.b.a_2 camera) {
    }
}
