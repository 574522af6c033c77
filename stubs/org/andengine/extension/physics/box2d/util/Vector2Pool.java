package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import org.andengine.util.adt.pool.GenericPool;

/** Stand-in for AndEngine's Vector2Pool: obtain(x, y) makes a vector; recycling drops it. */
public final class Vector2Pool {
    public static final GenericPool<Vector2> POOL = new GenericPool<>();

    private Vector2Pool() {
    }

    public static Vector2 obtain(float x, float y) {
        return new Vector2(x, y);
    }
}
