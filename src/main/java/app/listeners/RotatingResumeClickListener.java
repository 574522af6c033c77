/*
 * Resume button in the rotating grid pause dialog: it reverses the pause listener's steps and
 * closes the dialog.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;
import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

public final class RotatingResumeClickListener implements View.OnClickListener {
    public final RotatingMemoryGridScrren activity;

    public RotatingResumeClickListener(RotatingMemoryGridScrren rotatingMemoryGridScrren) {
        this.activity = rotatingMemoryGridScrren;
    }

    @Override
    public final void onClick(View view) {
        RotatingMemoryGridScrren activity = this.activity;
        long j = activity.elapsed;
        // Adds the pause length to elapsed; for example, elapsed 12,000, lastTime 40,000 and a tap
        // at 46,000 gives 18,000. This must run before lastTime is zeroed below.
        activity.elapsed = (System.currentTimeMillis() - activity.lastTime) + j;
        System.currentTimeMillis();
        activity.sequence.resume();
        activity.mPause.setImageResource(R.drawable.pause);
        activity.dialog.dismiss();
        // lastTime reset to 0.
        activity.lastTime = 0;
    }
}
