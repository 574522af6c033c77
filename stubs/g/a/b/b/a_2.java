package g.a.b.b;

/** Stand-in for AndEngine's Camera: the visible area; touch coordinates are scene coordinates. */
public class a_2 {
    public a_2(float x, float y, float width, float height) {
    }
}
