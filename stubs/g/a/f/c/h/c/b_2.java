package g.a.f.c.h.c;

import android.content.Context;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a tiled region's size is the
 * atlas size divided by the tile columns and rows (each atlas here is its image's size).
 */
public final class b_2 {

    private b_2() {
    }

    /** setAssetBasePath; no file is read. */
    public static void b(String path) {
    }

    /** createTiledFromAsset. */
    public static g.a.f.c.j.e_2 a(a_2 atlas, Context context, String file, int x, int y,
            int columns, int rows) {
        return new g.a.f.c.j.e_2((float) atlas.width / columns, (float) atlas.height / rows);
    }
}
