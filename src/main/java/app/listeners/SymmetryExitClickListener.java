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
        // pauseDialog must already exist, as the pause listener creates it.
        activity.tileView.release();
        activity.pauseDialog.dismiss();
        activity.finish();
    }
}
