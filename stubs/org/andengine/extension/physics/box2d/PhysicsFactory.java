package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Stand-in for AndEngine's PhysicsFactory: real Box2D fixture definitions, and bodies that only
 * record their velocity (Box2D's natives are absent, so no World or native body exists).
 */
public final class PhysicsFactory {
    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    /**
     * Ignores world, shape, type and fixture; AndEngine's creates the body in the world at the
     * shape's position and size.
     */
    public static Body createBoxBody(PhysicsWorld physicsWorld, org.andengine.entity.Entity shape, BodyDef.BodyType type,
            FixtureDef fixtureDef) {
        return new RecordingBody();
    }

    /** A Box2D Body with no native body behind it: it records the velocity it is given. */
    public static class RecordingBody extends Body {
        private final Vector2 velocity = new Vector2();

        RecordingBody() {
            super(null, 0);
        }

        @Override
        public void setLinearVelocity(Vector2 v) {
            velocity.set(v);
        }

        @Override
        public void setLinearVelocity(float vx, float vy) {
            velocity.set(vx, vy);
        }

        @Override
        public Vector2 getLinearVelocity() {
            return velocity;
        }
    }
}
