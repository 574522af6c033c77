/*
 * Holds one static Random for the games; init swaps in a new instance.
 */
package app.rotate.grid;

import java.util.Random;

/**
 * The random source the grid games share.
 */
public final class AppInitializer {
    public static Random random = new Random();

    public static void init() {
        random = new Random();
    }

    /** A number from 0 to n - 1. */
    public static int randomInt(int n) {
        // n must be positive, or Random.nextInt throws.
        return random.nextInt(n);
    }
}
