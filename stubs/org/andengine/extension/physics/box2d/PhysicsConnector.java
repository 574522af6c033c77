package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

/** Stand-in for AndEngine's PhysicsConnector: ties a shape to its body; nothing is synced. */
public class PhysicsConnector {
    public PhysicsConnector(org.andengine.entity.Entity shape, Body body, boolean updatePosition,
            boolean updateRotation) {
    }
}
