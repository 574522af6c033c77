/*
 * Callback pair the grid uses to report each checked cell.
 */
package app.rotate.grid;

/**
 * Told by a grid when the player checks a cell that is not to be found, or one that is.
 */
public interface GridEventsListener {
    void onWrongCellClicked();

    void onSuccessCellClicked(int position);
}
