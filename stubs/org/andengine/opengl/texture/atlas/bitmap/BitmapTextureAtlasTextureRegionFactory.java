package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a tiled region's size is the
 * atlas size divided by the tile columns and rows (each atlas here is its image's size).
 */
public final class BitmapTextureAtlasTextureRegionFactory {

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /** No file is read. */
    public static void setAssetBasePath(String path) {
    }

    /**
     * Ignores x, y and file; AndEngine's tiles the image's own size instead.
     */
    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String file,
            int x, int y, int columns, int rows) {
        return new TiledTextureRegion((float) atlas.width / columns, (float) atlas.height / rows);
    }
}
