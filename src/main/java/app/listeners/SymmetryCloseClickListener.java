/*
 * Closes the symmetry game, removing the pending progress runnable from the handler before
 * finishing so that no queued progress update runs afterwards.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class SymmetryCloseClickListener implements View.OnClickListener {

    public final SymmetryActivity screen;

    public SymmetryCloseClickListener(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        SymmetryActivity activity = this.screen;
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.finish();
    }
}
