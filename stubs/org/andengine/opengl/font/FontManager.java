package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: nothing to manage without GL. */
public class FontManager {
}
