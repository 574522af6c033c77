/*
 * Process-wide static game state. It holds the selected game and level, a counter of visits to the
 * level list since the last interstitial, an ad state value, eleven per-level boolean flag arrays
 * of 15 entries each, and the game titles.
 */
package app.dialogs;

import android.annotation.SuppressLint;

public class GameState {
    public static int selectedLevel;
    /** Level list visits since the last interstitial. */
    public static int adCounter;
    public static int selectedGame;

    /**
     * Each flag array has 15 slots, indexed 0 to 14; an index of 15 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean[] levelUnlocked = new boolean[15];
    public static boolean[] levelCompleted = new boolean[15];
    public static boolean[] levelSkipped = new boolean[15];
    public static boolean[] levelFailed = new boolean[15];
    public static boolean[] levelViewed = new boolean[15];
    public static boolean[] levelBonus = new boolean[15];
    public static boolean[] levelPaused = new boolean[15];
    public static boolean[] levelReplayed = new boolean[15];
    public static boolean[] levelRated = new boolean[15];
    public static boolean[] levelShared = new boolean[15];
    public static boolean[] levelSaved = new boolean[15];

    /**
     * Eleven titles, indexed 0 to 10, in the same order as the levelPosition switch in
     * WinnerNavigationClickListener; for example, index 10 (Pyramids) maps to PyramidScreen there.
     */
    public static String[] gameTitles = new String[] {
            "Colors vs Brain",
            "Concentration",
            "Memory Grid",
            "Maths Skill",
            "Rotate Frame",
            "Symmetry Puzzle",
            "QuickSearch",
            "Multiple Task",
            "SpeedMoving",
            "Remember Path",
            "Pyramids",
    };

    /**
     * WinnerAdClickListener sets this to 2 right after it shows a rewarded ad.
     */
    @SuppressLint("StaticFieldLeak")
    public static int adState;
}
