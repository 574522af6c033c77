package org.andengine.entity.shape;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's RectangularShape: an entity with a width and height, scaled from its
 * top-left corner, that can be a touch area (onAreaTouched() takes no touch by default).
 */
public class RectangularShape extends org.andengine.entity.Entity implements ITouchArea {
    public float mWidth;
    public float mHeight;
    private float scaleFactor = 1f;

    public RectangularShape(float x, float y, float width, float height) {
        super(x, y);
        this.mWidth = width;
        this.mHeight = height;
    }

    public void setScale(float scale) {
        this.scaleFactor = scale;
    }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        float[] local = convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
        // Scale counts from the top-left corner and rotation is ignored; AndEngine scales around
        // the centre by default.
        return local[0] >= 0 && local[0] < mWidth * scaleFactor
                && local[1] >= 0 && local[1] < mHeight * scaleFactor;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }
}
