package org.andengine.entity.scene.background;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's RepeatingSpriteBackground: nothing is drawn. */
public class RepeatingSpriteBackground {
    /**
     * Loads and keeps nothing; AndEngine's loads the source's texture.
     */
    public RepeatingSpriteBackground(float width, float height, TextureManager textureManager,
            AssetBitmapTextureAtlasSource source, VertexBufferObjectManager vertexBufferObjectManager) {
    }
}
