/*
 * Exit button of the rotating memory grid pause dialog, installed by the pause listener alongside
 * resume and help. It shuts down the board and the dialog and then finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

public final class RotatingExitClickListener implements View.OnClickListener {
    public final RotatingMemoryGridScrren activity;

    public RotatingExitClickListener(RotatingMemoryGridScrren rotatingMemoryGridScrren) {
        this.activity = rotatingMemoryGridScrren;
    }

    @Override
    public final void onClick(View view) {
        RotatingMemoryGridScrren activity = this.activity;
        // Stops the board before finishing. gameGridView and dialog must both be set.
        activity.gameGridView.stop();
        activity.dialog.dismiss();
        activity.finish();
    }
}
