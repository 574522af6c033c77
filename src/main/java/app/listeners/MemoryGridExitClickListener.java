/*
 * Exit button of the memory grid pause dialog: it stops gridBoard, dismisses the dialog and
 * finishes the activity, in that order, so both gridBoard and dialog must be non-null.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;

public final class MemoryGridExitClickListener implements View.OnClickListener {
    public final MemoryGridScreen activity;

    public MemoryGridExitClickListener(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void onClick(View view) {
        MemoryGridScreen activity = this.activity;
        activity.gridBoard.stop();
        activity.dialog.dismiss();
        activity.finish();
    }
}
