package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SpeedMovingGameActivity;

public final class EnableAndResetRunnable implements Runnable {
    public final SpeedMovingGameActivity.RestartRunnable holder;

    public EnableAndResetRunnable(SpeedMovingGameActivity.RestartRunnable holder) {
        this.holder = holder;
    }

    /**
     * inputEnabled is set before the velocities are zeroed; unlike the sprite reset, each ball's
     * moving flag is left as it was.
     */
    @Override
    public final void run() {
        SpeedMovingGameActivity.RestartRunnable holder = this.holder;
        SpeedMovingGameActivity.inputEnabled = true;
        for (SpeedMovingGameActivity.BallSprite ball : holder.screen.balls) {
            ball.movementHandler.mVelocityX = 0.0F;
            ball.movementHandler.mVelocityY = 0.0F;
        }
    }
}
