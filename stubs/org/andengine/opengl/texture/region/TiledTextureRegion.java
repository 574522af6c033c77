package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion: the size of one tile. */
public class TiledTextureRegion {
    private final float width;
    private final float height;

    public TiledTextureRegion(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
