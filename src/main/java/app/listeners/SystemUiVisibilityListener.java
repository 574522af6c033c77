/*
 * Keeps a view in full-screen mode: whenever a visibility change clears the fullscreen flag,
 * FullScreenActivity.uiOptions is applied to the view again, and changes that keep the flag set
 * are ignored.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FullScreenActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public SystemUiVisibilityListener(View view) {
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Hide the system bars again once they become visible.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(FullScreenActivity.uiOptions);
        }
    }
}
