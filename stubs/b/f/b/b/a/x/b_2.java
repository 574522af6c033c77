package b.f.b.b.a.x;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus (the SDK is not served here).
 */
public interface b_2 {
}
