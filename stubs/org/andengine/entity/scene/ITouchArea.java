package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's ITouchArea. */
public interface ITouchArea {
    boolean contains(float sceneX, float sceneY);

    float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY);

    /** True when the touch is taken. */
    boolean onAreaTouched(TouchEvent event, float localX, float localY);
}
