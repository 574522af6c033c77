/*
 * Opens LevelActivity for the level offered in the daily dialog, then closes that dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.LevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class MainDailyLevelClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * List of locked level indices built by MainDailyDialogRunnable; position indexes into it
     * rather than naming a level.
     */
    public final ArrayList levels;
    public final int position;

    public MainDailyLevelClickListener(MainActivity activity, ArrayList levels, int position) {
        this.activity = activity;
        this.levels = levels;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ArrayList levels = this.levels;
        int position  = this.position;
        Intent i = new Intent(activity, LevelActivity.class);
        // The boxed Integer from the list is sent as a Serializable extra under position, and
        // FromDaily marks that the launch came from this dialog.
        i.putExtra("position", (Serializable) levels.get(position));
        i.putExtra("FromDaily", true);
        activity.startActivity(i);
        activity.moreLevelDialog.dismiss();
    }
}
