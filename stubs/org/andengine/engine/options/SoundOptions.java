package org.andengine.engine.options;

/** Stand-in for AndEngine's SoundOptions: plain data. */
public class SoundOptions {
    public boolean mNeedsSound;
}
