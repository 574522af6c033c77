package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;

public final class FollowQuitClick implements View.OnClickListener {
    public final FollowThePathScreen activity;

    public FollowQuitClick(FollowThePathScreen activity) {
        this.activity = activity;
    }

    /**
     * Stops the grid before dismissing and finishing; gameBoard and dialog must both be
     * non-null here.
     */
    @Override
    public final void onClick(View v) {
        FollowThePathScreen activity = this.activity;
        activity.gameBoard.stop();
        activity.dialog.dismiss();
        activity.finish();
    }
}
