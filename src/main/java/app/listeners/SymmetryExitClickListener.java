package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class SymmetryExitClickListener implements View.OnClickListener {

    public final SymmetryActivity screen;

    public SymmetryExitClickListener(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        SymmetryActivity activity = this.screen;
        // The tile view is released before the dialog closes and the activity finishes.
        // dialog must already exist, as the pause listener creates it.
        activity.grid.release();
        activity.dialog.dismiss();
        activity.finish();
    }
}
