/*
 * Resume button in the memory grid pause dialog: it reverses the pause listener's steps and closes
 * the dialog.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class MemoryGridResumeClickListener implements View.OnClickListener {
    public final MemoryGridScreen activity;

    public MemoryGridResumeClickListener(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void onClick(View view) {
        MemoryGridScreen activity = this.activity;
        long j = activity.pauseStart;
        // Adds the pause length to pauseStart; for example, pauseStart 3,000, paused at 20,000 and
        // resumed at 25,000 gives 8,000.
        activity.pauseStart = (System.currentTimeMillis() - activity.pausedTime) + j;
        System.currentTimeMillis();
        activity.stepRunner.resume();
        activity.mPause.setImageResource(R.drawable.pause);
        activity.dialog.dismiss();
        // pausedTime is cleared so that the next pause records a new start.
        activity.pausedTime = 0;
    }
}
