package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager: nothing to manage without GL. */
public class TextureManager {
}
