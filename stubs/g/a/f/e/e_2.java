package g.a.f.e;

/** Stand-in for AndEngine's VertexBufferObjectManager: nothing to manage without GL. */
public class e_2 {
}
