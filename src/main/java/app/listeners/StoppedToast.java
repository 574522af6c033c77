/*
 * Tells the player to wait until the speed game's balls have stopped before selecting; the toast
 * is reached through a BallSprite, whose screen field holds the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SpeedMovingGameActivity;

public final class StoppedToast implements Runnable {
    public final SpeedMovingGameActivity.BallSprite holder;

    public StoppedToast(SpeedMovingGameActivity.BallSprite holder) {
        this.holder = holder;
    }

    /**
     * Shows a short toast using the outer activity's application context.
     */
    @Override
    public final void run() {
        Toast.makeText(holder.screen.getApplicationContext(), "Select after all are stopped", Toast.LENGTH_SHORT).show();
    }
}
