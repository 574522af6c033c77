package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's PhysicsWorld: holds the physics connectors and simulates nothing (no
 * Box2D World is made, as there are no natives), so bodies and their shapes stay where they are.
 */
public class PhysicsWorld implements IUpdateHandler {
    public final ArrayList<PhysicsConnector> mPhysicsConnectorManager = new ArrayList<>();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
    }

    /**
     * Steps nothing; AndEngine's steps Box2D and moves connected shapes.
     */
    @Override
    public void onUpdate(float secondsElapsed) {
    }
}
