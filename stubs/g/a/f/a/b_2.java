package g.a.f.a;

import android.content.res.AssetManager;

/** Stand-in for AndEngine's FontFactory: makes plain fonts of the given size. */
public final class b_2 {

    private b_2() {
    }

    /** setAssetBasePath; no file is read. */
    public static void b(String path) {
    }

    /** createFromAsset. */
    public static a_2 a(FontManager fontManager, g.a.f.c.h.c.a_2 texture, AssetManager assets,
            String file, float size, boolean antiAlias, int color) {
        return new a_2(size);
    }
}
