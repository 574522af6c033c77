package g.a.f.a;

/** Stand-in for AndEngine's FontManager: nothing to manage without GL. */
public class FontManager {
}
