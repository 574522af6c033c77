package g.a.c.d;

/** Stand-in for AndEngine's IOnAreaTouchListener: told of a touch a touch area did not take. */
public interface a_2 {
    boolean a(org.andengine.input.touch.TouchEvent event, c_2 touchArea, float localX, float localY);
}
