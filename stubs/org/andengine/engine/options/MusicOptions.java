package org.andengine.engine.options;

/** Stand-in for AndEngine's MusicOptions: plain data. */
public class MusicOptions {
    public boolean mNeedsMusic;
}
