package org.andengine.ui.activity;

/**
 * Stand-in for AndEngine's SimpleBaseGameActivity: resources from p(), then the scene from q(),
 * run after e() and h().
 */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    /** onCreateResources. */
    protected abstract void p();

    /** onCreateScene. */
    protected abstract g.a.c.d.d_2 q();

    @Override
    void createGame() {
        p();
        a.setScene(q());
    }
}
