package g.a.d.a.a.d;

/** Stand-in for AndEngine's Vector2Pool: obtain a(x, y) makes a vector; recycling drops it. */
public class a_2 {
    /** The pool. */
    public static final Pool a = new Pool();

    /** obtain. */
    public static b.c.a.a.a_2 a(float x, float y) {
        return new b.c.a.a.a_2(x, y);
    }

    /** Stand-in for the generic pool behind Vector2Pool. */
    public static class Pool {
        /** recyclePoolItem; nothing is kept. */
        public void g(b.c.a.a.a_2 vector) {
        }
    }
}
