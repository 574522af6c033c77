package b.f.b.b.a;

/**
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): the banner callbacks,
 * all empty. x() is "loaded", s(k) "failed to load"; the stand-in AdView calls none of them.
 */
public abstract class c_2 {
    public void x() {
    }

    public void s(k error) {
    }

    public void d() {
    }

    public void v() {
    }

    public void z() {
    }
}
