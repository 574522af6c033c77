package g.a.c.g;

/**
 * Stand-in for AndEngine's Text: keeps its string P; its size is estimated from the font size
 * (0.6 x size per character wide, 1.2 x size high).
 */
public class a_2 extends g.a.c.e.RectangularShape {
    /** The text. */
    public CharSequence P;
    private final float fontSize;

    public a_2(float x, float y, org.andengine.opengl.font.Font font, CharSequence text, int maxChars,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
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
