package g.a.c.d;

/** Stand-in for AndEngine's IOnSceneTouchListener: told of a touch no touch area took. */
public interface b_2 {
    boolean d(d_2 scene, org.andengine.input.touch.TouchEvent event);
}
