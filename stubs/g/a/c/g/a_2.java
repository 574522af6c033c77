package g.a.c.g;

/**
 * Stand-in for AndEngine's Text: keeps its string P; its size is estimated from the font size
 * (0.6 x size per character wide, 1.2 x size high).
 */
public class a_2 extends g.a.c.e.RectangularShape {
    /** The text. */
    public CharSequence P;
    private final float fontSize;

    public a_2(float x, float y, g.a.f.a.a_2 font, CharSequence text, int maxChars,
            g.a.f.e.e_2 vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.fontSize = font.getSize();
        T(text);
    }

    /** setText. */
    public void T(CharSequence text) {
        P = text;
        H = text.length() * fontSize * 0.6f;
        G = fontSize * 1.2f;
    }
}
