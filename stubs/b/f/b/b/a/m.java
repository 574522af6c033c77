package b.f.b.b.a;

import android.content.Context;

import b.f.b.b.a.x.c_2;

/**
 * Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialize does nothing.
 */
public class m {
    public static void o(Context context, c_2 listener) {
    }
}
