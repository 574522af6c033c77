package g.a.b.c.g;

/** Stand-in for AndEngine's ITimerCallback: told each time its timer's interval has passed. */
public interface a_2 {
    void a(b_2 timerHandler);
}
