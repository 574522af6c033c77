/*
 * Holds the difficulty as a plain counter that starts at 1. It has no upper bound and does no
 * range check, so setDifficulty accepts any value, including zero or negatives.
 */
package lib.games.puzzle.core.shared.grid;

/**
 * Difficulty 1 and 2 give 3 cells to find, and every two steps add one (difficulty 15 gives 10).
 * Each count fits in the half grid SymmetryActivity.setupGrid picks for that difficulty.
 */
public class SymmetryLevelModel implements LevelModel {
    public int difficulty = 1;

    @Override
    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public int getDifficulty() {
        return difficulty;
    }

    @Override
    public int getWinCells() {
        // Integer division pairs the levels, for example difficulty 4 gives 2 + 5 / 2 = 4 and
        // difficulty 5 gives 2 + 6 / 2 = 5. A difficulty of 0 still gives 2.
        return 2 + (difficulty + 1) / 2;
    }

    @Override
    public void increment() {
        difficulty++;
    }
}
