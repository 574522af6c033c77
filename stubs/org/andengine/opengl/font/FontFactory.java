package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine's FontFactory: makes plain fonts of the given size. */
public final class FontFactory {

    private FontFactory() {
    }

    /** No file is read. */
    public static void setAssetBasePath(String path) {
    }

    public static Font createFromAsset(FontManager fontManager, BitmapTextureAtlas texture, AssetManager assets,
            String file, float size, boolean antiAlias, int color) {
        return new Font(size);
    }
}
