/*
 * Back button for the memory grid screen: it finishes the activity without stopping gridBoard,
 * unlike the exit button in the pause dialog.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;

public final class MemoryGridBackClickListener implements View.OnClickListener {
    public final MemoryGridScreen activity;

    public MemoryGridBackClickListener(MemoryGridScreen memoryGridScreen) {
        this.activity = memoryGridScreen;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
