package app.rotate.grid;

/**
 * Declares no methods; rotateCell only passes it on to CellRotationAnimationListener.
 */
public interface GridRotationListener {
}
