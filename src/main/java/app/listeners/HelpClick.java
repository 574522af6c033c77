package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

public final class HelpClick implements View.OnClickListener {
    public final FollowThePathScreen activity;

    public HelpClick(FollowThePathScreen activity) {
        this.activity = activity;
    }

    /**
     * Passes fromPlay=true and the current position; the game screen is not finished, so it
     * stays on the back stack.
     */
    @Override
    public final void onClick(View v) {
        FollowThePathScreen activity = this.activity;
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("fromPlay", true);
        intent.putExtra("position", activity.position);
        activity.startActivity(intent);
    }
}
