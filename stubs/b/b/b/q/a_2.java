package b.b.b.q;

/**
 * Stand-in for a Volley-like response listener: empty, as the ad-settings fetch it served has no
 * address in the code.
 */
public interface a_2 {
}
