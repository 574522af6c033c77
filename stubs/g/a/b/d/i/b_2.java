package g.a.b.d.i;

/** Stand-in for AndEngine's FillResolutionPolicy: nothing to do without a surface. */
public class b_2 {
}
