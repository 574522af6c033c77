/*
 * Finishes a grid rotation once its animator ends: the grid's final angle is set outright, then an
 * optional callback is told.
 */
package app.rotate.grid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Told by the animator when a grid's rotation ends; it leaves the grid turned by the rotation, then
 * tells the screen's GridRotationListener.
 */
public class CellRotationAnimationListener extends AnimatorListenerAdapter {
    public final GameGridView gridView;
    public final int rotation;
    public final GridRotationListener listener;

    public CellRotationAnimationListener(GameGridView gridView, int rotation, GridRotationListener listener) {
        this.gridView = gridView;
        this.rotation = rotation;
        this.listener = listener;
    }

    /**
     * Runs when the animation ends or is cancelled. The grid is cast to View, so the GameGridView
     * implementation must be a View.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ((View) gridView).setRotation(rotation);
        // listener may be null; the rotation is applied first either way.
        if (listener != null) {
            listener.onRotationEnd();
        }
    }
}
