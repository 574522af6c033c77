package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;

import java.util.Objects;

/**
 * Help button in the memory grid pause dialog. It opens help with fromPlay true and does not
 * finish the grid or close the dialog, so the paused game stays underneath.
 */
public final class MemoryGridHelpClickListener implements View.OnClickListener {
    public final MemoryGridScreen activity;

    public MemoryGridHelpClickListener(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void onClick(View view) {
        MemoryGridScreen activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("fromPlay", true);
        // The grid screen passes its gameIndex in the extra that the other screens fill from their
        // position field.
        intent.putExtra("position", activity.gameIndex);
        activity.startActivity(intent);
    }
}
