package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's TiledSprite. */
public class TiledSprite extends Sprite {
    /**
     * This stub ignores drawType, unlike AndEngine, whose TiledSprite uses it for the sprite's
     * vertex buffer.
     */
    public TiledSprite(float x, float y, TiledTextureRegion region,
            VertexBufferObjectManager vertexBufferObjectManager, DrawType drawType) {
        super(x, y, region, vertexBufferObjectManager);
    }
}
