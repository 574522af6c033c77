package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text: keeps its string; its size is estimated from the font size
 * (0.6 x size per character wide, 1.2 x size high).
 */
public class Text extends RectangularShape {
    public CharSequence mText;
    private final float fontSize;

    public Text(float x, float y, Font font, CharSequence text, int maxChars,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.fontSize = font.getSize();
        setText(text);
    }

    /**
     * No maxChars check; AndEngine's throws OutOfCharactersException on longer text.
     */
    public void setText(CharSequence text) {
        mText = text;
        mWidth = text.length() * fontSize * 0.6f;
        mHeight = fontSize * 1.2f;
    }
}
