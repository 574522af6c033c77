package g.a.f.c.h.c.c;

import android.content.res.AssetManager;

/** Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an asset path; nothing is decoded. */
public class a_2 {
    private final String path;

    private a_2(String path) {
        this.path = path;
    }

    /** create, from the full asset path. */
    public static a_2 h(AssetManager assets, String path) {
        return new a_2(path);
    }
}
