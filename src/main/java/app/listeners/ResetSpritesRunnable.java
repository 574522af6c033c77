package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SpeedMovingGameActivity;

public final class ResetSpritesRunnable implements Runnable {
    public final SpeedMovingGameActivity.RestartRunnable holder;

    public ResetSpritesRunnable(SpeedMovingGameActivity.RestartRunnable holder) {
        this.holder = holder;
    }

    /**
     * Stops every ball: both velocity fields are set to zero and moving is cleared; inputEnabled is
     * left as it was.
     */
    @Override
    public final void run() {
        for (SpeedMovingGameActivity.BallSprite ball : holder.screen.balls) {
            ball.movementHandler.mVelocityX = 0.0F;
            ball.movementHandler.mVelocityY = 0.0F;
            ball.moving = false;
        }
    }
}
