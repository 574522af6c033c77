package g.a.c.d;

/** Stand-in for AndEngine's IOnAreaTouchListener: told of a touch a touch area did not take. */
public interface a_2 {
    boolean a(g.a.e.a.a_2 event, c_2 touchArea, float localX, float localY);
}
