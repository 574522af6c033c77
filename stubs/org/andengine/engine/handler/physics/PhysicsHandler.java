package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity on every tick. */
public class PhysicsHandler implements IUpdateHandler {
    /** Pixels per second. */
    public float mVelocityX;
    /** Pixels per second. */
    public float mVelocityY;
    private final org.andengine.entity.Entity entity;

    public PhysicsHandler(org.andengine.entity.Entity entity) {
        this.entity = entity;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        entity.x += mVelocityX * secondsElapsed;
        entity.y += mVelocityY * secondsElapsed;
    }
}
