/*
 * Resume button of the follow-the-path pause dialog. It adds the pause length to last_tick_time,
 * resumes stageRunner, restores the pause icon, closes the dialog and clears pause_start_time.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class FollowThePathResumeClickListener implements View.OnClickListener {
    public final FollowThePathScreen activity;

    public FollowThePathResumeClickListener(FollowThePathScreen followThePathScreen) {
        this.activity = followThePathScreen;
    }

    @Override
    public final void onClick(View view) {
        FollowThePathScreen activity = this.activity;
        long j = activity.last_tick_time;
        // Shifts last_tick_time forward by the pause length. Example: 50,000, paused 60,000, resumed
        // 64,000 gives 54,000.
        activity.last_tick_time = (System.currentTimeMillis() - activity.pause_start_time) + j;
        System.currentTimeMillis();
        activity.stageRunner.resume();
        activity.mPause.setImageResource(R.drawable.pause);
        activity.dialog.dismiss();
        // Zeroing pause_start_time means the pause action must set it again before the next
        // resume. If it were 0 at resume, the shift would equal the whole clock value.
        activity.pause_start_time = 0;
    }
}
