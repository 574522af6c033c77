package g.a.c.d;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Scene: an entity with a background, touch areas L and the two touch
 * listeners. touch(event) dispatches as the engine does.
 */
public class d_2 extends g.a.c.a_2 {
    /** Background. */
    public g.a.c.d.e.b_2 C;
    /** Area touch listener. */
    public a_2 E;
    /** Scene touch listener. */
    public b_2 G;
    /** Touch areas, asked in this order. */
    public final ArrayList<c_2> L = new ArrayList<>();

    public d_2() {
        super(0, 0);
    }

    /**
     * Each touch area from index 0 that contains the point gets i(); if it does not take the touch,
     * the area listener's a(); the first true ends it. If nothing took it, the scene listener's d().
     */
    public boolean touch(org.andengine.input.touch.TouchEvent event) {
        for (c_2 area : new ArrayList<>(L)) {
            if (!area.contains(event.getX(), event.getY())) {
                continue;
            }
            float[] local = area.toLocal(event.getX(), event.getY());
            if (area.i(event, local[0], local[1])) {
                return true;
            }
            if (E != null && E.a(event, area, local[0], local[1])) {
                return true;
            }
        }
        return G != null && G.d(this, event);
    }
}
