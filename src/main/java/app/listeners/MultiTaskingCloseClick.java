/*
 * Closes the multitasking screen by finishing MultiTaskingScreen on any click; the clicked view is
 * ignored, and no dialog or handler is touched.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class MultiTaskingCloseClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public MultiTaskingCloseClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
