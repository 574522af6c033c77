package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.SpeedMovingGameActivity;

import org.andengine.engine.handler.physics.PhysicsHandler;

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
            PhysicsHandler velocity = ball.movementHandler;
            velocity.mVelocityX = 0.0F;
            velocity.mVelocityY = 0.0F;
            ball.moving = false;
        }
    }
}
