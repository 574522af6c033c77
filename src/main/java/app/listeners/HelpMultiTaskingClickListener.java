/*
 * Hands the player from a help page to MultiTaskingScreen: the intent gets levels 0 and the help
 * screen's position, the game starts, and the help activity finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class HelpMultiTaskingClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpMultiTaskingClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The adapter serves only as a route to its helpActivity; every value read and every call
        // below goes through that activity.
        HelpActivity.HelpPagerAdapter adapter = this.helpAdapter;
        Intent intent = new Intent(adapter.helpActivity, MultiTaskingScreen.class);
        intent.putExtra("levels", 0);
        Intent doubleTask = intent;
        doubleTask.putExtra("position", adapter.helpActivity.position);
        adapter.helpActivity.startActivity(doubleTask);
        adapter.helpActivity.finish();
    }
}
