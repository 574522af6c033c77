/*
 * Share button on the winner screen: it builds a plain-text ACTION_SEND intent whose text is a
 * fixed message followed by the app's package name, and opens it through a chooser titled "Share
 * via".
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.text.format.ScoreTextFormatter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

public final class WinnerShareClickListener implements View.OnClickListener {
    public final WinnerScreen activity;

    public WinnerShareClickListener(WinnerScreen winnerScreen) {
        this.activity = winnerScreen;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Nothing is shared if getPackageName returns null, since the message ends with the
        // package name.
        if (activity.getPackageName() != null) {
            Intent intent = new Intent();
            intent.setType("text/plain");
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", ScoreTextFormatter.newBuilder("Really Excited! I Earned many Points on 'Genius Memory Games'. Please Download \n https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
            // The chooser lets the user pick the receiving app each time instead of using a
            // default.
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
