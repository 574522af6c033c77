package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions. */
public class TextureOptions {
    /**
     * The one option the games pass to every atlas. Which of AndEngine's options it is (maybe
     * BILINEAR_PREMULTIPLYALPHA) their use does not show; nothing here depends on it.
     */
    public static final TextureOptions UNKNOWN = new TextureOptions();

    private TextureOptions() {
    }
}
