package g.a.b.d;

/** Stand-in for AndEngine's AudioOptions: whether sound (a) and music (b) are needed. */
public class a_2 {
    public final Needs a = new Needs();
    public final Needs b = new Needs();

    /** Stand-in for SoundOptions and MusicOptions: a is needsSound / needsMusic. */
    public static class Needs {
        public boolean a;
    }
}
