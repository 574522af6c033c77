package app.rotate.grid;

/**
 * Told when a grid's rotation has ended; rotateCell passes it on to CellRotationAnimationListener.
 */
public interface GridRotationListener {
    void onRotationEnd();
}
