package b.c.a.a;

/** Stand-in for gdx's Vector2 under the name the game code writes; it is the real Vector2. */
public class a_2 extends com.badlogic.gdx.math.Vector2 {
    public a_2(float x, float y) {
        super(x, y);
    }
}
