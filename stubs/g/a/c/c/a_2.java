package g.a.c.c;

/** Stand-in for AndEngine's Rectangle: a plain rectangular shape. */
public class a_2 extends g.a.c.e.RectangularShape {
    public a_2(float x, float y, float width, float height, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
