package org.andengine.input.touch;

/** Stand-in for AndEngine's TouchEvent: a point in scene coordinates, down or not. */
public class TouchEvent {
    private final float x;
    private final float y;
    private final boolean down;

    public TouchEvent(float x, float y, boolean down) {
        this.x = x;
        this.y = y;
        this.down = down;
    }

    /**
     * AndEngine's also tells move, up and cancel apart.
     */
    public boolean isActionDown() {
        return down;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
