package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: an entity with a background, touch areas and the two touch
 * listeners. onSceneTouchEvent(event) dispatches as the engine does.
 */
public class Scene extends org.andengine.entity.Entity {
    public RepeatingSpriteBackground mBackground;
    public IOnAreaTouchListener mOnAreaTouchListener;
    public IOnSceneTouchListener mOnSceneTouchListener;
    /** Asked in this order. */
    public final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();

    public Scene() {
        super(0, 0);
    }

    /**
     * Each touch area from index 0 that contains the point gets onAreaTouched(); if it does not
     * take the touch, the area listener's; the first true ends it. If nothing took it, the scene
     * listener's onSceneTouchEvent().
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        for (ITouchArea area : new ArrayList<>(mTouchAreas)) {
            if (!area.contains(event.getX(), event.getY())) {
                continue;
            }
            float[] local = area.convertSceneCoordinatesToLocalCoordinates(event.getX(), event.getY());
            if (area.onAreaTouched(event, local[0], local[1])) {
                return true;
            }
            if (mOnAreaTouchListener != null
                    && mOnAreaTouchListener.onAreaTouched(event, area, local[0], local[1])) {
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
    }
}
