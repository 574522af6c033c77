package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: keeps its size; load() does nothing. */
public class BitmapTextureAtlas {
    final int width;
    final int height;

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height,
            TextureOptions textureOptions) {
        this.width = width;
        this.height = height;
    }

    public void load() {
    }
}
