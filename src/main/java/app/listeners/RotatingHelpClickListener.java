/*
 * Help button in the rotating grid pause dialog. It opens help with fromPlay true and the
 * activity's position. It neither finishes the game nor closes the dialog, so sequence stays
 * paused behind the help screen until resume is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

import java.util.Objects;

public final class RotatingHelpClickListener implements View.OnClickListener {
    public final RotatingMemoryGridScrren activity;

    public RotatingHelpClickListener(RotatingMemoryGridScrren rotatingMemoryGridScrren) {
        this.activity = rotatingMemoryGridScrren;
    }

    @Override
    public final void onClick(View view) {
        RotatingMemoryGridScrren activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("fromPlay", true);
        intent.putExtra("position", activity.position);
        activity.startActivity(intent);
    }
}
