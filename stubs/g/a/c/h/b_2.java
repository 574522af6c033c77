package g.a.c.h;

/** Stand-in for AndEngine's FPSLogger: logs nothing. */
public class b_2 implements org.andengine.engine.handler.IUpdateHandler {
    @Override
    public void onUpdate(float secondsElapsed) {
    }
}
