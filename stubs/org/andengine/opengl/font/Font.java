package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: plain data (its size), no glyphs. */
public class Font {
    private final float size;

    Font(float size) {
        this.size = size;
    }

    /** Nothing to load without GL. */
    public void load() {
    }

    public float getSize() {
        return size;
    }
}
