/*
 * Runs one round of a mirror puzzle on a grid of ToggleButtons. The setup order is: construct,
 * then setShowAnimation, then buildGrid, then showCells. buildGrid makes every cell disabled, then
 * marks random left-half cells with a tag and their mirror cells in the right half with another.
 * showCells checks the marked cells and opens only the right half to taps. onCheckedChanged then
 * turns each tap into one report to the listener. finishRound, prepareNextRound and release shut
 * the grid down in growing degrees.
 */
package lib.games.puzzle.core.shared.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ToggleButton;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import app.rotate.grid.AppInitializer;
import app.rotate.grid.GridEventsListener;

/**
 * A grid of two mirrored halves, built like app.rotate.grid.CellGridView (ToggleButton cells on
 * the drawable_memory_cell_default selector, success cells tagged "Success").
 * Child i sits at row i / columns, column i % columns. buildGrid picks winCells cells on the left
 * half; showCells shows them checked and enables the right half. A right-half cell tagged
 * "Success" (the mirror of a shown cell: same row, column columns - 1 - c) reports
 * onSuccessCellClicked(its child index); any other right-half cell reports onWrongCellClicked().
 */
@SuppressLint("ViewConstructor")
public class SymmetryTileView extends GridLayout implements CompoundButton.OnCheckedChangeListener {
    public final int columns;
    public final int rows;
    public final int winCells;
    public final int gridSize;
    /**
     * Counts only correct taps. It never goes back to zero, because each round builds a new view.
     */
    public int successCellsClicked = 0;
    public boolean showAnimation;
    public GridEventsListener listener;

    /**
     * gridSize is the side length that buildGrid divides among the cells and their margins.
     */
    public SymmetryTileView(Context context, int columns, int rows, int winCells, int gridSize) {
        super(context);
        this.columns = columns;
        this.rows = rows;
        this.winCells = winCells;
        this.gridSize = gridSize;
    }

    /** Only buildGrid reads this: with it, cells start transparent and showCells fades them in. */
    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setGridEventsListener(GridEventsListener listener) {
        this.listener = listener;
    }

    /**
     * Adds rows * columns children and tags them, so it is meant to run once per view.
     */
    public void buildGrid() {
        setColumnCount(columns);
        setRowCount(rows);
        // As in CellGridView: spacing is one tenth of a cell.
        float cellSize = gridSize / ((columns + 1) * 0.1F + columns);
        // For example, gridSize 600 with 4 columns gives 600 / 4.5 = 133.3, so cells are 133 wide
        // with a margin of 13 / 2 = 6 on each side: 4 * (133 + 12) = 580, which fits in 600.
        int cellLength = (int) cellSize;
        int cellMargin = (int) (0.1F * cellSize) / 2;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(spec(r), spec(c));
                params.width = cellLength;
                params.height = cellLength;
                params.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
                ToggleButton cell = new ToggleButton(getContext());
                cell.setText("");
                cell.setTextOn("");
                cell.setTextOff("");
                cell.setSoundEffectsEnabled(false);
                cell.setBackgroundResource(R.drawable.drawable_memory_cell_default);
                // Removes the button's built-in press and elevation animation, leaving only the
                // background selector.
                cell.setStateListAnimator(null);
                // All cells start disabled. Only showCells opens the right half.
                cell.setEnabled(false);
                if (showAnimation) {
                    cell.setAlpha(0);
                }
                addView(cell, params);
            }
        }
        // Tags winCells distinct left-half cells "Shown" and their mirrors "Success".
        int half = columns / 2;
        int chosen = 0;
        // The second bound stops the loop when winCells is larger than the left-half cell count,
        // which would otherwise retry forever.
        while (chosen < winCells && chosen < half * rows) {
            int r = AppInitializer.randomInt(rows);
            int c = AppInitializer.randomInt(half);
            // Only this loop tags left-half cells, so a null tag means the cell has not been
            // picked yet. A repeated random draw is simply retried.
            if (getChildAt(r * columns + c).getTag() == null) {
                getChildAt(r * columns + c).setTag("Shown");
                getChildAt(r * columns + columns - 1 - c).setTag("Success");
                chosen++;
            }
        }
    }

    /** Shows the cells to mirror and lets the player tap the right half. */
    public void showCells() {
        for (int i = 0; i < getChildCount(); i++) {
            ToggleButton cell = (ToggleButton) getChildAt(i);
            if (showAnimation) {
                cell.animate().alpha(1f).setDuration(300);
            }
            // The listener is removed while setting the start state, so checking the shown cells
            // fires no reports.
            cell.setOnCheckedChangeListener(null);
            cell.setChecked("Shown".equals(cell.getTag()));
            // For example, with 4 columns the cells with i % 4 of 2 or 3 are enabled, and with 5
            // columns the cells with i % 5 of 2, 3 or 4 are.
            cell.setEnabled(i % columns >= columns / 2);
            cell.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton cell, boolean checked) {
        if (!cell.isEnabled()) {
            // performClick toggles even a disabled cell: undo it and ignore the tap.
            cell.setOnCheckedChangeListener(null);
            cell.setChecked(!checked);
            cell.setOnCheckedChangeListener(this);
            return;
        }
        // Disabling the cell first means a second tap on it lands in the undo branch above, so
        // each cell reports once at most.
        cell.setEnabled(false);
        if ("Success".equals(cell.getTag())) {
            // The retag keeps the tap from counting again if the cell were ever re-enabled.
            cell.setTag("SuccessClicked");
            successCellsClicked++;
            if (listener != null) {
                listener.onSuccessCellClicked(indexOfChild(cell));
            }
        } else {
            // A wrong tap also leaves the cell checked, since the change is not undone.
            cell.setBackgroundResource(R.drawable.drawable_memory_state_cell_wrong);
            if (listener != null) {
                listener.onWrongCellClicked();
            }
        }
    }

    /** Ends the round: no cell takes taps any more. */
    public void finishRound() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(false);
        }
    }

    /** This grid is about to be replaced: it stops reporting and, if animated, fades out. */
    public void prepareNextRound() {
        // Dropping the listener stops late taps on this grid from reaching the game while the new
        // grid is set up.
        listener = null;
        if (showAnimation) {
            animate().alpha(0f).setDuration(400);
        }
    }

    public int getCurrentSuccessCellsClicked() {
        return successCellsClicked;
    }

    public int getSuccessCells() {
        return winCells;
    }

    /** Disables the cells, stops animations and reporting (the screen is closing). */
    public void release() {
        // Cancelling animate() stops a running fade-out from prepareNextRound on the grid itself.
        finishRound();
        animate().cancel();
        listener = null;
    }
}
