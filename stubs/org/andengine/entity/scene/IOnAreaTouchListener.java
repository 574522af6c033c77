package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's IOnAreaTouchListener: told of a touch a touch area did not take. */
public interface IOnAreaTouchListener {
    boolean onAreaTouched(TouchEvent event, ITouchArea touchArea, float localX, float localY);
}
