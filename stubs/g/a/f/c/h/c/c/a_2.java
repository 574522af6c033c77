package g.a.f.c.h.c.c;

import android.content.res.AssetManager;

/** Stand-in for AndEngine's AssetBitmapTextureAtlasSource: nothing is decoded. */
public class a_2 {

    private a_2() {
    }

    /** create, from the full asset path. */
    public static a_2 h(AssetManager assets, String path) {
        return new a_2();
    }
}
