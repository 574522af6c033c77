package b.b.b.q;

/**
 * Stand-in for a Volley-like error listener: empty, as the ad-settings fetch it served has no
 * address in the code.
 */
public interface b_2 {
}
