package b.f.b.b.a.c0;

/**
 * Stand-in for Google Mobile Ads' full-screen rewarded ad (the SDK is not served here). The app
 * holds it under this type and casts it to its implementation, b.f.b.b.g.a.bh.
 */
public abstract class b_2 {
}
