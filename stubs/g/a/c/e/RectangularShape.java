package g.a.c.e;

/**
 * Stand-in for AndEngine's RectangularShape: an entity with width H and height G, scaled from its
 * top-left corner, that can be a touch area (i() takes no touch by default).
 */
public class RectangularShape extends g.a.c.a_2 implements g.a.c.d.c_2 {
    /** Width. */
    public float H;
    /** Height. */
    public float G;
    private float scaleFactor = 1f;

    public RectangularShape(float x, float y, float width, float height) {
        super(x, y);
        this.H = width;
        this.G = height;
    }

    /** setScale. */
    public void Q(float scale) {
        this.scaleFactor = scale;
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        float[] local = toLocal(sceneX, sceneY);
        return local[0] >= 0 && local[0] < H * scaleFactor
                && local[1] >= 0 && local[1] < G * scaleFactor;
    }

    /** onAreaTouched. */
    @Override
    public boolean i(org.andengine.input.touch.TouchEvent event, float localX, float localY) {
        return false;
    }
}
