package b.f.b.b.a;

/**
 * Stand-in for Google Mobile Ads' AdRequest and its Builder (the SDK is not served here); it
 * carries nothing.
 */
public class e_2 {
    public static class a_2 {
        /** build() */
        public e_2 a() {
            return new e_2();
        }
    }
}
