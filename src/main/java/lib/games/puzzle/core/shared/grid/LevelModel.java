/*
 * Declares the level state a grid game keeps between stages. Callers set or read a difficulty,
 * step it up by one, and ask how many cells a round at that difficulty needs.
 */
package lib.games.puzzle.core.shared.grid;

/**
 * The symmetry game's level progression: a difficulty that rises with each cleared stage and
 * the number of cells to find at that difficulty.
 */
public interface LevelModel {
    void setDifficulty(int difficulty);

    int getDifficulty();

    int getWinCells();

    /** Raises the difficulty by one. */
    void increment();
}
