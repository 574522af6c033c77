/*
 * Interface the grid screens program against. MemoryGridScreen sets the listener, builds the grid,
 * then toggles cells through these calls as its steps run.
 */
package app.rotate.grid;

import android.view.View;

/**
 * A grid of toggle cells that the grid games drive: built, shown, hidden, rotated and checked by
 * the player, reporting to a GridEventsListener.
 */
public interface GameGridView {
    void buildGrid();

    void restoreCells();

    void animateCellsIn();

    void animateCellsOut();

    void enableCells();

    void enableSuccessCells();

    int chooseSuccessCell();

    void uncheckAll();

    void disableAll();

    /**
     * MemoryGridScreen treats the round as won once this reaches getSuccessCells().
     */
    int getCurrentSuccessCellsClicked();

    int getSuccessCells();

    void setSuccessBackground(int drawableId);

    void rotateCell(int rotation, int duration, View view, GridRotationListener listener);

    void setCellTypes(int type);

    /**
     * MemoryGridScreen sets this before buildGrid.
     */
    void setGridEventsListener(GridEventsListener listener);

    /** Disables every cell and stops reporting to the listener. */
    void stop();
}
