package g.a.h.k;

import java.util.Random;

/** Stand-in for AndEngine's MathUtils: the shared random source. */
public final class a_2 {
    public static final Random a = new Random();

    private a_2() {
    }
}
