package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's SimpleBaseGameActivity: resources from onCreateResources(), then the
 * scene from onCreateScene(), run after onCreateEngineOptions() and onCreateEngine().
 */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    void createGame() {
        onCreateResources();
        mEngine.setScene(onCreateScene());
    }
}
