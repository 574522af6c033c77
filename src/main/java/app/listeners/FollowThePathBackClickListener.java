/*
 * Back button for the follow-the-path screen: it only finishes the activity, and does no stage or
 * timer cleanup here.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;

public final class FollowThePathBackClickListener implements View.OnClickListener {
    public final FollowThePathScreen activity;

    public FollowThePathBackClickListener(FollowThePathScreen followThePathScreen) {
        this.activity = followThePathScreen;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
