package org.andengine.engine.options;

/** Stand-in for AndEngine's AudioOptions: whether sound and music are needed. */
public class AudioOptions {
    public final SoundOptions mSoundOptions = new SoundOptions();
    public final MusicOptions mMusicOptions = new MusicOptions();
}
