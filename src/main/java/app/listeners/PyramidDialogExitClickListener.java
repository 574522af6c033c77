/*
 * Closes the Pyramid screen from its dialog's exit button: a tap dismisses the screen's dialog and
 * then finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;

/**
 * Exit button on the Pyramid screen's dialog.
 */
public final class PyramidDialogExitClickListener implements View.OnClickListener {
    /**
     * Read at tap time, so the screen's dialog field must already be set when the button is
     * clicked.
     */
    public final PyramidScreen activity;

    public PyramidDialogExitClickListener(PyramidScreen pyramidScreen) {
        this.activity = pyramidScreen;
    }

    @Override
    public final void onClick(View view) {
        PyramidScreen activity = this.activity;
        // Dismisses the dialog before finishing so its window is not left attached to a closing
        // activity.
        activity.dialog.dismiss();
        activity.finish();
    }
}
