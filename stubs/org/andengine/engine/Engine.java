package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.runnable.RunnableHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine: ticks on the main Looper about every 16 ms while started, with
 * the real elapsed (Robolectric: virtual) time, and delivers touches to its scene. Nothing is drawn.
 * Each tick is tick(seconds); tests deliver a touch to the scene with touch(x, y, down).
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    /** Seconds elapsed while the engine ran. */
    public float mSecondsElapsedTotal;
    /** Runnables run and cleared at the start of the next tick. */
    public final RunnableHandler mUpdateThreadRunnableHandler = new RunnableHandler();
    public final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    public final TextureManager mTextureManager = new TextureManager();
    public final FontManager mFontManager = new FontManager();
    /** The engine's own update handlers. */
    public final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private Scene scene;
    private boolean running;
    private boolean finished;
    private long lastFrameMillis;

    /**
     * Options are ignored here, while AndEngine's engine keeps them and their camera.
     */
    public Engine(EngineOptions options) {
    }

    /** Called only on a reload path that never runs; nothing to reload without GL. */
    public void reloadResources() {
    }

    /** Stops the engine for good: no more ticks or touches. */
    public void stop() {
        // Unlike AndEngine's stop(), which start() undoes, this one is final: tick() and start()
        // do nothing afterwards.
        finished = true;
        pause();
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    /** Starts ticking on the main Looper, unless stopped for good by stop(). */
    public void start() {
        if (running || finished) {
            return;
        }
        running = true;
        lastFrameMillis = SystemClock.uptimeMillis();
        mainHandler.postDelayed(frame, FRAME_MILLIS);
    }

    /** Stops ticking until start() is called again. */
    public void pause() {
        running = false;
        mainHandler.removeCallbacks(frame);
    }

    public boolean isRunning() {
        return running;
    }

    /** One engine tick of dt seconds: time, queued runnables, engine handlers, then the scene. */
    public void tick(float dt) {
        if (finished) {
            return;
        }
        mSecondsElapsedTotal += dt;
        mUpdateThreadRunnableHandler.onUpdate(dt);
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(dt);
        }
        if (scene != null) {
            scene.onManagedUpdate(dt);
        }
    }

    /** A touch at scene point (x, y), delivered to the scene while the engine runs. */
    public boolean touch(float x, float y, boolean down) {
        if (!running || scene == null) {
            return false;
        }
        return scene.onSceneTouchEvent(new TouchEvent(x, y, down));
    }

    private void frame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        tick(dt);
        if (running) {
            mainHandler.postDelayed(frame, FRAME_MILLIS);
        }
    }
}
