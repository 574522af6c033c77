package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Rectangle: a plain rectangular shape. */
public class Rectangle extends RectangularShape {
    /**
     * This stub ignores the vertex buffer object manager, unlike AndEngine, whose Rectangle uses
     * it to build the rectangle's vertex buffer.
     */
    public Rectangle(float x, float y, float width, float height,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
