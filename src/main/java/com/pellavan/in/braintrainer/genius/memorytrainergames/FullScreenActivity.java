package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SystemUiVisibilityListener;

/**
 * Base activity that keeps the status and navigation bars hidden in sticky immersive mode.
 */
public class FullScreenActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    /** The immersive flags set below, for re-hiding the bars. */
    public static final int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdkVersion = Build.VERSION.SDK_INT;
        // IMMERSIVE_STICKY exists from API 19 (KITKAT); older devices keep their bars.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // NO_FLAGS is the 0 the flags are OR-ed onto.
            getWindow().getDecorView().setSystemUiVisibility(NO_FLAGS
                            // Navigation bar hiding
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Status bar hiding
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Sticky immersive mode: user interaction only
                            // "un-hides" the bars temporarily.
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            // Catch when the user has "un-hidden" the navigation bar, and re-hide it.
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, for example to a dialog, can drop these flags, so they are set again on
        // regaining focus. Keep this set equal to the one in onCreate.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // When coming back from a pause, we want to make sure to set the correct flags again.
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(NO_FLAGS
                        // Navigation bar hiding
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Status bar hiding
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Sticky immersive mode: user interaction only
                        // "un-hides" the bars temporarily.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );

            }
        }

    }
}
