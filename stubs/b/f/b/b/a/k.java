package b.f.b.b.a;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here): b_4 is its message.
 */
public class k {
    public String b_4;
}
