package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Entity: position x/y relative to its parent, children mChildren, user
 * data mUserData, update handlers run by onManagedUpdate(dt) before the children's. The flags f and
 * j are set by the games; their use does not show which AndEngine flags they are.
 */
public class Entity {
    public float x;
    public float y;
    /** Flags the games set on faces; they change nothing here. */
    public boolean f;
    public boolean j;
    /** User data. */
    public Object mUserData;
    /** Children, in attach order. */
    public final ArrayList<Entity> mChildren = new ArrayList<>();

    private Entity parentEntity;
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * No check for an existing parent, unlike AndEngine, which throws IllegalStateException; a
     * child attached twice is listed twice.
     */
    public void attachChild(Entity child) {
        child.parentEntity = this;
        mChildren.add(child);
    }

    public void detachChild(Entity child) {
        if (mChildren.remove(child)) {
            child.parentEntity = null;
        }
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        updateHandlers.add(handler);
    }

    public void clearUpdateHandlers() {
        updateHandlers.clear();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Own update handlers, then each child's. */
    public void onManagedUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onManagedUpdate(secondsElapsed);
        }
    }

    /** Scene point (sceneX, sceneY) in this entity's own coordinates. */
    public float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY) {
        // Only translations are undone; AndEngine's also undoes rotation, scale and skew.
        float[] point = parentEntity == null
                ? new float[] {sceneX, sceneY}
                : parentEntity.convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
        point[0] -= x;
        point[1] -= y;
        return point;
    }
}
