/*
 * Read-only queries plus advance() for moving to the next level.
 */
package app.rotate.grid;

/**
 * A grid game's level progression: grid side, cells to find, and the step reached.
 */
public interface LevelModel {
    int getSize();

    void advance();

    int getCount();

    int getStep();
}
