package b.f.b.b.g.a;

import b.f.b.b.a.c0.b_2;

/**
 * Stand-in for Google Mobile Ads' rewarded ad implementation (the SDK is not served here). It is
 * never loaded, so a() answers false and the app grants nothing; only a test's own call to
 * setLoaded may make it report loaded. b() (show) shows nothing.
 */
public class bh extends b_2 {
    private boolean loaded;

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show */
    public void b() {
    }

    /** For tests only: makes the ad report loaded. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
