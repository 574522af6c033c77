package g.a.b.d;

/** Stand-in for AndEngine's ScreenOrientation. */
public enum e_2 {
    PORTRAIT_SENSOR
}
