/*
 * Opens the help screen from a running colors level, passing fromPlay true and the activity's
 * position as extras. Unlike the level-list help button, it does not finish the colors activity,
 * so the game stays underneath help.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

import java.util.Objects;

public final class ColorsHelpClickListener implements View.OnClickListener {
    public final ColorsLevelActivity activity;

    public ColorsHelpClickListener(ColorsLevelActivity colorsLevelActivity) {
        this.activity = colorsLevelActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorsLevelActivity activity = this.activity;
        // Fails with a NullPointerException at once if the listener was built without an activity.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("fromPlay", true);
        intent.putExtra("position", activity.position);
        activity.startActivity(intent);
    }
}
