package g.a.f.c;

/** Stand-in for AndEngine's TextureManager: nothing to manage without GL. */
public class TextureManager {
}
