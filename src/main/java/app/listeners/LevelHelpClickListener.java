/*
 * Help button on the level list, limited to one launch per second through the activity's shared
 * lastTime. It opens help with fromPlay false and the game position, then finishes the level list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.LevelActivity;

import java.util.Objects;

public final class LevelHelpClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public LevelHelpClickListener(LevelActivity levelActivity) {
        this.activity = levelActivity;
    }

    @Override
    public final void onClick(View view) {
        LevelActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Taps within 1000 ms of lastTime are ignored; for example, with lastTime 5,000 a tap at
        // 5,600 does nothing.
        if (System.currentTimeMillis() - activity.lastTime >= 1000) {
            activity.lastTime = System.currentTimeMillis();
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.putExtra("fromPlay", false);
            intent.putExtra("position", activity.position);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
