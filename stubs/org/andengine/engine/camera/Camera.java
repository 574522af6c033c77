package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera: the visible area; touch coordinates are scene coordinates. */
public class Camera {
    /**
     * Bounds are ignored here, while AndEngine's Camera keeps them.
     */
    public Camera(float x, float y, float width, float height) {
    }
}
