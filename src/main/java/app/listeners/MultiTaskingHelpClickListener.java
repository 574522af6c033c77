/*
 * Opens HelpActivity from the multitasking game with fromPlay set to true and the screen's
 * categoryPosition as position; unlike the help-page listeners, it does not finish the calling
 * screen, which stays under HelpActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class MultiTaskingHelpClickListener implements View.OnClickListener {

    public final MultiTaskingScreen screen;

    public MultiTaskingHelpClickListener(MultiTaskingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        MultiTaskingScreen activity = this.screen;
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("fromPlay", true);
        Intent play = intent;
        play.putExtra("position", activity.categoryPosition);
        activity.startActivity(play);
    }
}
