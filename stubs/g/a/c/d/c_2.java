package g.a.c.d;

/** Stand-in for AndEngine's ITouchArea. */
public interface c_2 {
    boolean contains(float sceneX, float sceneY);

    float[] toLocal(float sceneX, float sceneY);

    /** onAreaTouched; true when the touch is taken. */
    boolean i(org.andengine.input.touch.TouchEvent event, float localX, float localY);
}
