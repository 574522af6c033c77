package org.andengine.ui.activity;

/**
 * Stand-in for AndEngine's SimpleBaseGameActivity: resources from onCreateResources(), then the
 * scene from onCreateScene(), run after onCreateEngineOptions() and onCreateEngine().
 */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    protected abstract void onCreateResources();

    protected abstract g.a.c.d.d_2 onCreateScene();

    @Override
    void createGame() {
        onCreateResources();
        mEngine.setScene(onCreateScene());
    }
}
