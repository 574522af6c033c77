package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for AndEngine's BaseGameActivity: builds the engine from e() and h(), lets the subclass
 * make its resources and scene, runs the engine while resumed; no GL surface, nothing drawn.
 */
public abstract class BaseGameActivity extends Activity {
    /** The engine (mEngine). */
    public g.a.b.a_2 a;

    /** onCreateEngineOptions. */
    public abstract g.a.b.d.b_2 e();

    /** onCreateEngine. */
    public g.a.b.a_2 h(g.a.b.d.b_2 options) {
        return new g.a.b.a_2(options);
    }

    /** Pause hook, called from onPause while the engine runs: stops the engine's ticks. */
    public synchronized void n() {
        if (a != null) {
            a.pause();
        }
    }

    /** Makes the resources and the scene and hands the scene to the engine. */
    abstract void createGame();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = h(e());
        createGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (a != null) {
            a.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (a != null && a.isRunning()) {
            n();
        }
    }

    @Override
    protected void onDestroy() {
        if (a != null) {
            a.e();
        }
        super.onDestroy();
    }
}
