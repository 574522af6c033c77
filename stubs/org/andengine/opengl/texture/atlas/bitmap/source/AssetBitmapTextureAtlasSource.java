package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

/** Stand-in for AndEngine's AssetBitmapTextureAtlasSource: nothing is decoded. */
public class AssetBitmapTextureAtlasSource {

    private AssetBitmapTextureAtlasSource() {
    }

    /** From the full asset path. */
    public static AssetBitmapTextureAtlasSource create(AssetManager assets, String path) {
        return new AssetBitmapTextureAtlasSource();
    }
}
