package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Sprite: a shape the size of its texture region. */
public class Sprite extends RectangularShape {
    public TiledTextureRegion mTextureRegion;

    public Sprite(float x, float y, TiledTextureRegion region,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region.getWidth(), region.getHeight());
        this.mTextureRegion = region;
    }

    /** Nothing to do without GL. */
    public void onUpdateVertices() {
    }

    /** Nothing to do without GL. */
    public void onUpdateTextureCoordinates() {
    }
}
