package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite; frames are not cycled, as nothing is drawn. */
public class AnimatedSprite extends TiledSprite {
    public AnimatedSprite(float x, float y, TiledTextureRegion region,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager, DrawType.STATIC);
    }

    /** Nothing to do. */
    public void animate(long frameDurationMillis) {
    }
}
