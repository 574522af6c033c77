package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

/**
 * Stand-in for AndEngine's BaseGameActivity: builds the engine from onCreateEngineOptions() and
 * onCreateEngine(), lets the subclass make its resources and scene, runs the engine while resumed;
 * no GL surface, nothing drawn.
 */
public abstract class BaseGameActivity extends Activity {
    public Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    public Engine onCreateEngine(EngineOptions options) {
        return new Engine(options);
    }

    /** Called from onPause while the engine runs: stops the engine's ticks. */
    public synchronized void pauseGame() {
        if (mEngine != null) {
            mEngine.pause();
        }
    }

    /** Makes the resources and the scene and hands the scene to the engine. */
    abstract void createGame();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        // Resources and scene are made at once here; AndEngine's makes them only after its GL
        // surface is created.
        createGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEngine != null) {
            mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEngine != null && mEngine.isRunning()) {
            pauseGame();
        }
    }

    @Override
    protected void onDestroy() {
        if (mEngine != null) {
            mEngine.stop();
        }
        super.onDestroy();
    }
}
