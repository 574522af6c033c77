package g.a.c.d;

/** Stand-in for AndEngine's ITouchArea. */
public interface c_2 {
    boolean contains(float sceneX, float sceneY);

    float[] toLocal(float sceneX, float sceneY);

    /** onAreaTouched; true when the touch is taken. */
    boolean i(g.a.e.a.a_2 event, float localX, float localY);
}
