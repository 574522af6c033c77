package g.a.e.a;

/** Stand-in for AndEngine's TouchEvent: a point in scene coordinates, down or not. */
public class a_2 {
    private final float x;
    private final float y;
    private final boolean down;

    public a_2(float x, float y, boolean down) {
        this.x = x;
        this.y = y;
        this.down = down;
    }

    /** isActionDown. */
    public boolean a() {
        return down;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
