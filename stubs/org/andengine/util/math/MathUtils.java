package org.andengine.util.math;

import java.util.Random;

/** Stand-in for AndEngine's MathUtils: the shared random source. */
public final class MathUtils {
    public static final Random RANDOM = new Random();

    private MathUtils() {
    }
}
