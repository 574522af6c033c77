package app.listeners;

import android.os.Handler;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class ToggleModeClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public ToggleModeClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen activity = this.activity;
        // Clears the pending tap and inverts flipped before the toggle runnable runs.
        activity.tapPending = false;
        activity.flipped ^= true;
        Handler toggleHandler = activity.toggleHandler;
        if (toggleHandler != null) {
            toggleHandler.postDelayed(activity.toggleRunnable, 0L);
        }
        Handler tapHandler = activity.tapHandler;
        if (tapHandler != null) {
            // Removing first keeps a single queued tap runnable; repeated taps push it back by 100
            // ms.
            tapHandler.removeCallbacks(activity.tapRunnable);
            activity.tapHandler.postDelayed(activity.tapRunnable, 100L);
        }
    }
}
