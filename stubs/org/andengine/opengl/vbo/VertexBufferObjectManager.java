package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: nothing to manage without GL. */
public class VertexBufferObjectManager {
}
