package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions: plain data. */
public class EngineOptions {
    public final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * All arguments are ignored here, while AndEngine's EngineOptions keeps them.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation orientation,
            FillResolutionPolicy resolutionPolicy, Camera camera) {
    }
}
