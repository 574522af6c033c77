package b.f.b.b.a.x;

/**
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the SDK is not served here).
 */
public interface c_2 {
    void a(b_2 status);
}
