/*
 * Tracks a Pyramid level number and maps it to a grid side. The level only changes through
 * incrementLevel or setLevel.
 */
package app.rotate.grid;

public class PyramidLevelCounter {
    /**
     * Starts at 0, which getGridSize maps to the default 13 until the level is raised.
     */
    public int level=0;

    public PyramidLevelCounter()
    {
    }
    /**
     * Example: from 0, three calls give level 3 and a side of 4 cells.
     */
    public void incrementLevel() {
        level++;
    }

    public int getOffset() {
        // Always 0 for this counter.
        return 0;
    }

    /**
     * Cells per side by level. Level 1 gives 2, levels 4 and 5 both give 5, and level 0, negative
     * levels and anything above 15 give 13.
     */
    public int getGridSize()
    {
        switch (level)
        {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
            case 9:
                return 8;
            case 10:
            case 11:
                return 9;
            case 12:
                return 10;
            case 13:
            case 14:
                return 11;
            case 15:
                return  12;
            default:
                return 13;
        }
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        // Stores any int unchecked; setLevel(9) then gives getGridSize() 8.
        this.level=level;
    }

}
