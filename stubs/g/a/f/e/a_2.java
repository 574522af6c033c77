package g.a.f.e;

/** Stand-in for AndEngine's DrawType. */
public enum a_2 {
    STATIC
}
