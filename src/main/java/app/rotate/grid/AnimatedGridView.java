/*
 * Builds a grid of ToggleButton cells, tags a random set of them "Success", and scores presses
 * through two shared check-change listeners: CellClickListener for success cells and
 * WrongCellListener for the rest. The tag string on each cell is the state the other methods read,
 * with successCells, successCellsClicked and lastSuccessIndex kept alongside it. The drawable,
 * drawable-reuse and showAnimation setters must run before buildGrid, which reads them. The
 * animate methods need buildGrid to have run first because they walk the cells array it fills.
 * Game events leave through the GridEventsListener, which stop clears.
 */
package app.rotate.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ToggleButton;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.ArrayList;
import java.util.List;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

@SuppressLint("ViewConstructor")
public class AnimatedGridView extends GridLayout implements GameGridView {
    public final int rows;
    public final int columns;
    /**
     * Target number of success cells: buildGrid tags this many, chooseSuccessCell adds one per
     * call, and CellClickListener compares the click count against it.
     */
    public int successCells;
    public int successCellsClicked = 0;
    public final int gridSize;
    public GridEventsListener listener;
    /**
     * 0 makes CellClickListener judge clicks against lastSuccessIndex and notify the listener; 1
     * only re-tags the clicked cell "SuccessClicked".
     */
    public int cellType;
    /**
     * Child index of the cell chooseSuccessCell tagged most recently; -1 until that has run, which
     * skips the cellType 0 comparison.
     */
    public int lastSuccessIndex = -1;
    public int rotation = 0;
    public boolean showAnimation;
    public final CellClickListener clickListener = new CellClickListener();
    public boolean drawablesEnabled = false;
    public List<Drawable> drawables;
    public boolean drawableOnlyOnce = false;
    public final WrongCellListener wrongCellListener = new WrongCellListener();

    public AnimatedGridView(Context context, int columns, int rows, int successCells, int gridSize, int padding) {
        super(context);
        this.columns = columns;
        this.rows = rows;
        this.successCells = successCells;
        this.gridSize = gridSize;
        cellType=0;
    }

    @Override
    public void restoreCells() {
        for (int i = 0; i < getChildCount(); i++) {
            ToggleButton button = (ToggleButton) getChildAt(i);
            // The listener is detached first because setChecked fires it, which would otherwise
            // count the restore as a click.
            button.setOnCheckedChangeListener(null);
            if(button.getTag()!=null&&button.getTag().equals("Success"))
            {
                button.setChecked(true);
                button.setVisibility(View.VISIBLE);
            }
            // A cell CellClickListener re-tagged "ChangedBackgroud" is turned back into a plain
            // checked success cell.
            if(button.getTag()!=null&&button.getTag().equals("ChangedBackgroud"))
            {
                button.setTag("Success");
                button.setBackgroundResource(R.drawable.drawable_rotate_cell_default);
                button.setChecked(true);
                button.setVisibility(View.VISIBLE);
            }
            button.setOnCheckedChangeListener(clickListener);
        }
    }

    @Override
    public void animateCellsIn() {
        double totalTime = 400.0;
        // With 4 columns and 4 rows each step is 400 / 16 = 25 ms, so the cell at x = 1, y = 2
        // (index 6) starts after 150 ms; index follows the same column-major order buildGrid adds
        // the children in.
        double animationTime = totalTime / (columns * columns * 1.0);
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                final int index = x * rows + y;
                AnimationBuilder animation = ViewAnimator.animate(cells[x][y]);
                animation.zoomIn();
                ViewAnimator animator = animation.viewAnimator;
                animator.duration = 300L;
                // each cell starts a little later than the previous one
                animator.startDelay = (int) (index * animationTime);
                animation.start();
            }
        }
    }

    @Override
    public void enableCells() {
        for (int i = 0; i < getChildCount(); i++) {
            ToggleButton button = (ToggleButton) getChildAt(i);
            button.setOnCheckedChangeListener(null);
            button.setEnabled(true);
            // Only cells still tagged exactly "Success" get clickListener; null and every other
            // tag, including those CellClickListener sets, get wrongCellListener.
            button.setOnCheckedChangeListener(button.getTag() != null
                    && button.getTag().equals("Success")
                    ? clickListener : wrongCellListener);
        }
    }

    /**
     * Null until buildGrid runs; animateCellsIn and animateCellsOut read it.
     */
    public View[][] cells;

    @Override
    public int chooseSuccessCell() {
        boolean chosen = false;
        int cellToChoose = -1;
        // Draws child indexes until an untagged one turns up, so at least one untagged cell must
        // exist or the loop does not end.
        while (!chosen) {
            int child = AppInitializer.randomInt(getChildCount());
            ToggleButton button = (ToggleButton) getChildAt(child);
            if (button.getTag() == null) {
                button.setTag("Success");
                button.setBackgroundResource(R.drawable.drawable_rotate_cell_default);
                button.setOnCheckedChangeListener(clickListener);
                chosen = true;
                cellToChoose = child;
            }
        }
        // Raising successCells keeps the completion check in CellClickListener in step with the
        // new target.
        successCells++;
        lastSuccessIndex = cellToChoose;
        return cellToChoose;
    }

    @Override
    public void animateCellsOut() {
        double totalTime = 300.0;
        // Same staggering as animateCellsIn but spread over 300 ms, e.g. 300 / 16 = 18.75 ms per
        // index on a 4 by 4 grid.
        double animationTime = totalTime / (columns * columns * 1.0);
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                final int index = x * rows + y;
                AnimationBuilder animation = ViewAnimator.animate(cells[x][y]);
                animation.zoomOut();
                ViewAnimator animator = animation.viewAnimator;
                animator.duration = 200L;
                animator.startDelay = (int) (index * animationTime);
                animation.start();
            }
        }
    }

    @Override
    public void enableSuccessCells() {
        for (int i = 0; i < getChildCount(); i++) {
            ToggleButton button = (ToggleButton) getChildAt(i);
            // Every listener is removed and only success cells get one back, so other cells stay
            // silent and keep their enabled state.
            button.setOnCheckedChangeListener(null);
            if(button.getTag()!=null&&button.getTag().equals("Success")) {
                button.setOnCheckedChangeListener(clickListener);
                button.setEnabled(true);
            }
        }
    }

    @Override
    public void uncheckAll() {
        for (int i = 0; i < getChildCount(); i++) {
            ToggleButton button = (ToggleButton) getChildAt(i);
            // Listeners are removed so unchecking reports nothing, and are not put back; a later
            // enableCells, enableSuccessCells or restoreCells attaches them again.
            button.setOnCheckedChangeListener(null);
            button.setChecked(false);
        }
    }

    @Override
    public int getCurrentSuccessCellsClicked() {
        return successCellsClicked;
    }

    @Override
    public int getSuccessCells() {
        return successCells;
    }

    @Override
    public void setSuccessBackground(int drawableId) {
        for (int i = 0; i < getChildCount(); i++) {
            View button = getChildAt(i);
            if(button.getTag()!=null&&button.getTag().equals("Success")) {
                button.setBackgroundResource(drawableId);
            }
        }
    }

    @Override
    public void stop() {
        disableAll();
        // Both inner listeners check for null, so presses after stop report nothing.
        listener = null;
    }

    @Override
    public void disableAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(false);

        }
    }

    @Override
    public void rotateCell(int rotation, int duration, View view, GridRotationListener listener) {
        this.rotation = rotation;
        AnimationBuilder animation = ViewAnimator.animate(view);
        animation.property("rotation", rotation);
        ViewAnimator animator = animation.viewAnimator;
        animator.duration = duration;
        animator.stopListener = new CellRotationAnimationListener(this, rotation, listener);
        animation.start();
    }


    @Override
    public void buildGrid() {

        setColumnCount(columns);
        setRowCount(rows);
        // cells are square; the gap between them is a tenth of a cell
        float cellGap = .1f;
        // A row holds columns cells plus columns + 1 gaps of a tenth of a cell. For gridSize 1000
        // and 4 columns: 1000 / 4.5 = 222.2, cellWidth 222, cellMargin (int) 22.2 / 2 = 11,
        // padding (1000 - (88 + 888)) / 2 = 12.
        float adjustedCellWidth = gridSize / (columns + (columns + 1) * cellGap);
        int cellWidth = (int) adjustedCellWidth;
        int cellMargin = (int) (adjustedCellWidth * cellGap) / 2;
        // Centers the cells by splitting whatever the integer rounding leaves of gridSize evenly
        // over both sides.
        int padding = (gridSize - ((columns * 2) * cellMargin + columns * cellWidth)) / 2;
        this.setPadding(padding, padding, padding, padding);
        // Filled as cells[x][y] (column, then row), the order the animate methods read.
        cells = new View[columns][rows];
        for (int x = 0; x < columns; x++)
        {
            for (int y = 0; y < rows; y++) {
                LayoutParams params = new LayoutParams();

                params.columnSpec = spec(x);
                params.rowSpec = spec(y);
                params.height = cellWidth;
                params.width = cellWidth;
                params.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);

                ToggleButton button = new ToggleButton(getContext());
                button.setText("");
                button.setTextOff("");
                button.setTextOn("");
                button.setHeight(cellWidth);
                button.setWidth(cellWidth);
                button.setSoundEffectsEnabled(false);

                // Every cell starts as a disabled wrong cell; the selection loop below turns some
                // of them into success cells.
                button.setBackgroundResource(R.drawable.drawable_rotate_cell_wrong);
                button.setOnCheckedChangeListener(wrongCellListener);
                // setStateListAnimator exists only from API 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    button.setStateListAnimator(null);  }
                button.setEnabled(false);
                if(showAnimation){
                    // showAnimation must be set before buildGrid for cells to start transparent.
                    button.setAlpha(0); }

                addView(button, params);
                cells[x][y] = button;
            }
        }
        // mark randomly chosen untagged cells as success cells
        int totalSelected = 0;
        int totalDrawables=0;
        // Needs successCells no larger than the cell count, or the loop never finds enough
        // untagged cells.
        while (totalSelected < successCells) {
            int child = AppInitializer.randomInt(getChildCount());
            ToggleButton toggleButton = (ToggleButton) getChildAt(child);
            if (toggleButton.getTag() == null) {
                toggleButton.setTag("Success");
                if (drawablesEnabled) {
                    Drawable d;
                    // With one drawable every success cell shares it; otherwise drawables go out
                    // in list order and, once all are used, are picked at random unless
                    // drawableOnlyOnce is set. E.g. 3 drawables and 5 cells give 0, 1, 2, then two
                    // random picks. With drawableOnlyOnce, successCells must not exceed the list
                    // size or get throws IndexOutOfBoundsException.
                    if (drawables.size() == 1) {
                        d = drawables.get(0);
                    } else if (drawableOnlyOnce || totalDrawables < drawables.size()) {
                        d = drawables.get(totalDrawables);
                        totalDrawables++;
                    } else {
                        d = drawables.get(AppInitializer.randomInt(drawables.size()));
                    }
                    toggleButton.setBackgroundDrawable(d);
                } else {
                    toggleButton.setBackgroundResource(R.drawable.drawable_rotate_cell_default);
                }
                toggleButton.setOnCheckedChangeListener(clickListener);
                totalSelected++;
            }
        }
    }

    @Override
    public void setCellTypes(int checked) {
        cellType=checked;
    }

    /**
     * Loads each resource id into a Drawable at once and switches buildGrid to drawable
     * backgrounds; call before buildGrid.
     */
    public void setDrawableIdsToUse(List<Integer> drawableIds) {
        List<Drawable> ds = new ArrayList<Drawable>();
        for (Integer dId : drawableIds) {
            ds.add(getContext().getResources().getDrawable(dId));
        }
        drawables = ds;
        drawablesEnabled = true;
    }

    public void setDrawablesToUse(List<Drawable> ds) {
        drawables = ds;
        drawablesEnabled = true;
    }

    @Override public void setGridEventsListener(GridEventsListener listener) {
        this.listener = listener;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setUserEachDrawableOnlyOnce(boolean drawableOnlyOnce) {
        this.drawableOnlyOnce = drawableOnlyOnce;
    }

    /**
     * Only cells tagged exactly "Success" are revealed; cells re-tagged after a click keep their
     * background.
     */
    public void setWrongCell(int wrongChild) {
        getChildAt(wrongChild).setBackgroundResource(R.drawable.drawable_rotate_state_cell_wrong);
        for (int i = 0; i < getChildCount(); i++) {
            if (i != wrongChild) {
                ToggleButton toggleButton = (ToggleButton) getChildAt(i);
                if (toggleButton.getTag() != null && toggleButton.getTag().toString().equals("Success")) {
                    toggleButton.setBackgroundResource(R.drawable.drawable_state_cell_unclicked);
                }
            }
        }
    }

    /**
     * Fires on any check change of a wrong cell. It reveals the unfound success cells, marks the
     * clicked cell wrong and disables it so it reports only once.
     */
    public class WrongCellListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton checked, boolean isChecked) {

            for (int i = 0; i < getChildCount(); i++) {
                ToggleButton toggleButton = (ToggleButton) getChildAt(i);
                if (toggleButton.getTag() != null && toggleButton.getTag().equals("Success")) {
                    if (!toggleButton.isChecked()) {
                        toggleButton.setBackgroundResource(R.drawable.drawable_state_cell_unclicked);
                    }
                }
            }
            checked.setBackgroundResource(R.drawable.drawable_rotate_state_cell_wrong);
            checked.setEnabled(false);
            if (listener != null) { listener.onWrongCellClicked(); }
        }
    }

    public class CellClickListener implements CompoundButton.OnCheckedChangeListener {

        public CellClickListener() {
        }

        @Override
        public void onCheckedChanged(CompoundButton checked, boolean isChecked) {
            // Disabling the cell makes each success cell count only once.
            checked.setEnabled(false);
            successCellsClicked++;
            int clickedChild = indexOfChild(checked);

            // Example with successCells 3: the third counted click gives that cell the
            // last-success background.
            if(successCellsClicked>=successCells)
                checked.setBackgroundResource(R.drawable.drawable_rotate_state_cell_success_last);

            String changed = null;
            if (cellType==0) {
                if (lastSuccessIndex != -1) {
                    // Clicking the newest success cell marks it success; clicking an older one
                    // marks it wrong and shows the newest as unclicked. E.g. with lastSuccessIndex
                    // 5, clicking child 5 re-tags it "ChangedBackgroud", while clicking child 2
                    // paints 2 wrong and 5 unclicked.
                    if (lastSuccessIndex == clickedChild) {
                        changed = "ChangedBackgroud";
                        checked.setBackgroundResource(R.drawable.drawable_rotate_state_cell_success_last);
                    } else {
                        checked.setBackgroundResource(R.drawable.drawable_rotate_state_cell_wrong);
                        getChildAt(lastSuccessIndex).setBackgroundResource(R.drawable.drawable_state_cell_unclicked);
                    }
                }
                if (listener != null) {
                    listener.onSuccessCellClicked(clickedChild);
                }
            }
            // In cellType 0 a click that did not hit lastSuccessIndex leaves the tag null, so
            // chooseSuccessCell may pick that cell again and enableCells gives it
            // wrongCellListener.
            checked.setTag(cellType == 1 ? "SuccessClicked" : changed);
        }
    }

}
