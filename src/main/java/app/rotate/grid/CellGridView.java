/*
 * Builds a square grid of ToggleButton cells for a memory game, tags a random set of them as
 * targets with the string "Success", and reports hits and misses through a GridEventsListener.
 * buildGrid must run first, after any of setDrawablesToUse, setDrawableIdsToUse,
 * setUserEachDrawableOnlyOnce or setShowAnimation, because it reads the fields those set. Target
 * cells carry clickListener and the other cells carry completionListener. The enable, restore and
 * uncheck methods detach listeners before changing check state, so programmatic changes raise no
 * callbacks. The tag on each cell is the shared state every method reads to tell targets from the
 * rest.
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
public class CellGridView extends GridLayout implements  GameGridView {

	public final int rows;
	public final int columns;
	public int successCells;
	public final int gridSize;
	public int successCellsClicked = 0;
	public View[][] cells;
	public GridEventsListener listener;
	public int lastChosenCell = -1;
	public int cellType = 0;
	public int rotation = 0;
	/**
	 * Both listeners are shared by all cells; which one a cell holds decides whether a check
	 * counts as a target hit or a miss.
	 */
	public final CellClickListener clickListener = new CellClickListener();;
	public List<Drawable> drawables;
	public boolean useDrawables = false;
	public boolean drawableOnlyOnce = false;
    public final CompletionListener completionListener = new CompletionListener();
    public boolean showAnimation;

	public CellGridView(Context context, int columns, int rows, int successCells, int gridSize,int type) {
		super(context);
		this.columns = columns;
		this.rows = rows;
		this.successCells = successCells;
		this.gridSize = gridSize;
	}

	/**
	 * A new grid is created with the given cellSize and margin
	 */
	@Override
	public void buildGrid() {
		this.setColumnCount(columns);
		this.setRowCount(rows);

		// Each cell gets a tenth of its size as gap, with columns+1 gaps across. For example,
		// gridSize 1000 and columns 4 give 1000/4.5 = 222.2, so cellLength is 222, cellMargin is
		// (int)22.2/2 = 11, and padding is (1000 - (888 + 88))/2 = 12. Rows reuse the same cell
		// size.
		float cellSize = gridSize / ((columns + 1) * 0.1F + columns);
		int cellLength = (int) cellSize;
		int cellMargin = (int) (0.1F * cellSize) / 2;
		int padding = (int) (gridSize - ((columns * cellLength) + ((columns * cellMargin * 2))))/2;
		this.setPadding(padding, padding, padding, padding);

		// Children are added column by column, so child index c*rows + r is the same view as
		// cells[c][r]; later methods use both forms.
		cells = new View[columns][rows];

		for (int c=0; c< columns; c++) {
			for (int r=0; r< rows; r++) {
				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				params.columnSpec = GridLayout.spec(c);
				params.rowSpec = GridLayout.spec(r);
				params.height = cellLength;
				params.width = cellLength;
				params.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);
				ToggleButton cell = new ToggleButton(getContext());
				cell.setText("");
				cell.setTextOff("");
				cell.setTextOn("");
				cell.setHeight(cellLength);
				cell.setWidth(cellLength);
				cell.setSoundEffectsEnabled(false);
				cell.setBackgroundResource(R.drawable.drawable_memory_cell_wrong);
				cell.setOnCheckedChangeListener(completionListener);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					cell.setStateListAnimator(null);
				}
				// Cells stay disabled until enableCells or enableSuccessCells runs.
				cell.setEnabled(false);
				// The flag is read only here, so setShowAnimation must come before buildGrid for
				// cells to start fully transparent.
				if (showAnimation) {
					cell.setAlpha(0);
				}
				this.addView(cell, params);
				cells[c][r] = cell;
			}
		}
		int i = 0;
		int counter = 0;
		// Picks random children until successCells untagged ones are tagged. successCells must not
		// exceed columns*rows, or no untagged cell is left and the loop does not end.
		while(i < successCells) {
			ToggleButton cell = (ToggleButton) this.getChildAt(AppInitializer.randomInt(this.getChildCount()));
			if (cell.getTag() == null){
				cell.setTag("Success");
				Drawable drawable = null;
				if (useDrawables) {
					// A single drawable is used for every target. Otherwise the list is dealt out
					// in order, and once it runs out (with drawableOnlyOnce false) random entries
					// are reused; for example, 3 drawables and 5 targets give 0, 1, 2, then two
					// random picks. With drawableOnlyOnce set, counter indexes the list unchecked,
					// so it needs at least successCells entries.
					if (drawables.size() == 1) {
						drawable = drawables.get(0);
					} else if ((drawableOnlyOnce) || (counter < drawables.size())) {
						drawable = drawables.get(counter);
						counter++;
					} else {
						drawable = drawables.get(AppInitializer.randomInt(drawables.size()));
					}
					cell.setBackgroundDrawable(drawable);
				} else {
					cell.setBackgroundResource(R.drawable.drawable_memory_cell_default);
				}
				// Replaces the completionListener set in the loop above, so a check on this cell
				// now counts as a target hit.
				cell.setOnCheckedChangeListener(clickListener);
				i++;
			}
		}
	}

	/**
	 * This restores all cells to their last checked state
	 */
	@Override
	public void restoreCells() {
		for (int i = 0; i < this.getChildCount(); i++) {
			ToggleButton cell = (ToggleButton) this.getChildAt(i);
			// Detached first so the setChecked calls below do not fire click or miss callbacks.
			cell.setOnCheckedChangeListener(null);
			if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
				cell.setChecked(true);
				cell.setVisibility(View.VISIBLE);
			}
			// A target clicked while it was lastChosenCell carries this tag; it is turned back
			// into a plain checked target with the default background.
			if ((cell.getTag() != null) && (cell.getTag().equals("ChangedBackgroud"))) {
				cell.setTag("Success");
                cell.setBackgroundResource(R.drawable.drawable_memory_cell_default);
				cell.setChecked(true);
				cell.setVisibility(View.VISIBLE);
			}
			// Every cell, target or not, ends up with clickListener attached.
			cell.setOnCheckedChangeListener(clickListener);
		}
	}

	@Override
	public void animateCellsIn() {
		// Each cell starts after a delay that grows with its position
		double cellDelay = (400.0/(columns*columns*1.0));
		for (int c = 0; c< columns; c++) {
			for (int r = 0; r < rows; r++) {
				AnimationBuilder animationBuilder = ViewAnimator.animate(cells[c][r]);
				animationBuilder.zoomIn();
				ViewAnimator animator = animationBuilder.viewAnimator;
				animator.duration = 300L;
				// For example, with 4 columns and 4 rows cellDelay is 400/16 = 25 ms, so cell c=1,
				// r=2 (index 6) starts at 150 ms and the last cell (index 15) starts at 375 ms.
				animator.startDelay = (int) (((c * rows) + r)*cellDelay);
				animationBuilder.start();
			}
		}
	}

	@Override
	public void animateCellsOut() {
		double cellDelay = (300.0/(columns*columns*1.0));
		for (int c = 0; c< columns; c++) {
			for (int r = 0; r < rows; r++) {
				AnimationBuilder animationBuilder = ViewAnimator.animate(cells[c][r]);
				animationBuilder.zoomOut();
				ViewAnimator animator = animationBuilder.viewAnimator;
				animator.duration = 200L;
				// Same staggering with a 300 ms spread: a 4x4 grid steps by 18.75 ms, and the last
				// cell starts at 281 ms.
				animator.startDelay = (int) (((c * rows) + r)*cellDelay);
				animationBuilder.start();
			}
		}
	}

	@Override
	public void enableCells() {
		// Enables every cell and reattaches the matching listener, restoring the wiring that
		// uncheckAll removes.
		for (int i = 0; i < this.getChildCount(); i++) {
			ToggleButton cell = (ToggleButton) this.getChildAt(i);
			cell.setOnCheckedChangeListener(null);
			cell.setEnabled(true);
			if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
				cell.setOnCheckedChangeListener(clickListener);
				continue;
			}
			cell.setOnCheckedChangeListener(completionListener);
		}
	}

	@Override
	public void enableSuccessCells() {
		// Only cells still tagged "Success" are enabled and listened to; the others lose their
		// listener and keep their current enabled state.
		for (int i = 0; i < this.getChildCount(); i++) {
			ToggleButton cell = (ToggleButton) this.getChildAt(i);
			cell.setOnCheckedChangeListener(null);
			if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
				cell.setOnCheckedChangeListener(clickListener);
				cell.setEnabled(true);
			}
		}
	}

	@Override
	public void uncheckAll() {
		// Listeners are detached and not put back, so enableCells, enableSuccessCells or
		// restoreCells must run before clicks are reported again.
		for (int i = 0; i < this.getChildCount(); i++) {
			ToggleButton cell = (ToggleButton) this.getChildAt(i);
			cell.setOnCheckedChangeListener(null);
			cell.setChecked(false);
		}
	}

	@Override
	public int getCurrentSuccessCellsClicked() {
		// Counts clicks handled by clickListener since construction; nothing here resets it.
		return successCellsClicked;
	}

	@Override
	public int getSuccessCells() {
		// Starts at the constructor value and grows by one with each chooseSuccessCell call.
		return successCells;
	}

	@Override
	public void setSuccessBackground(int resid) {
		// Only cells still tagged "Success" change; a target already clicked has had its tag
		// replaced by CellClickListener, so it keeps its background.
		for(int i = 0; i<this.getChildCount(); i++) {
			View cell = this.getChildAt(i);
			if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
				cell.setBackgroundResource(resid);
			}
		}
	}

	@Override
	public void rotateCell(int deg, int duration, View cell, GridRotationListener listener) {
		// rotation keeps the last requested angle. The stop listener is built from this grid, the
		// angle and the caller's listener parameter, not from the grid's listener field.
		rotation = deg;
		AnimationBuilder animationBuilder = ViewAnimator.animate(cell);
		animationBuilder.property("rotation", deg);
		ViewAnimator animator = animationBuilder.viewAnimator;
		animator.duration = duration;
		animator.stopListener = new CellRotationAnimationListener(this, deg, listener);
		animationBuilder.start();
	}

	@Override
	public void stop() {
		// Disabling before dropping the listener means no later check event reaches it.
		disableAll();
		listener = null;
	}

	@Override
	public void disableAll() {
		for (int i = 0; i < this.getChildCount(); i++) {
			this.getChildAt(i).setEnabled(false);
		}
	}

	@Override
	public void setCellTypes(int type) {
		// With 0, CellClickListener judges each click against lastChosenCell; with 1, it only
		// retags the cell as "SuccessClicked".
		this.cellType = type;
	}

	@Override
	public int chooseSuccessCell() {
		// Tags one new random untagged child as a target and records it as lastChosenCell; at
		// least one untagged child must exist or the loop does not end.
		int position = -1;
		boolean foundSuccessCell = false;
		while (!foundSuccessCell) {
			position = AppInitializer.randomInt(this.getChildCount());
			ToggleButton cell = (ToggleButton) this.getChildAt(position);
			if (cell.getTag() == null) {
				cell.setTag("Success");
				cell.setBackgroundResource(R.drawable.drawable_memory_cell_default);
				cell.setOnCheckedChangeListener(clickListener);
				foundSuccessCell = true;
			}
		}
		// successCells grows so that the last-success test in CellClickListener includes the new
		// target.
		successCells += 1;
		lastChosenCell = position;
		return position;
	}

	public void setUserEachDrawableOnlyOnce(boolean useEachDrawableOnlyOnce) {
		this.drawableOnlyOnce = useEachDrawableOnlyOnce;
	}

	public void setDrawablesToUse(List<Drawable> drawables) {
		this.drawables = drawables;
		this.useDrawables = true;
	}

	public void setDrawableIdsToUse(List<Integer> drawableIds) {
		List<Drawable> drawables = new ArrayList<>();
		for (Integer integer : drawableIds) {
			// Each resource id is loaded into a Drawable at call time.
			drawables.add(getContext().getResources().getDrawable(integer));
		}
		this.drawables = drawables;
		this.useDrawables = true;
	}

	@Override
	public void setGridEventsListener(GridEventsListener listener) {
		this.listener = listener;
	}

	public void setWrongCell(int position) {
		// position is a child index. That cell shows as wrong, and every other cell still tagged
		// "Success" shows as unclicked.
		View cell = this.getChildAt(position);
		cell.setBackgroundResource(R.drawable.drawable_memory_state_cell_wrong);
		for (int i = 0; i < this.getChildCount(); i++) {
			if (i == position) {
				continue;
			}
			ToggleButton child = (ToggleButton) this.getChildAt(i);
			if ((child.getTag() != null) && child.getTag().toString().equals("Success")) {
				child.setBackgroundResource(R.drawable.drawable_state_cell_unclicked);
			}
		}
	}

	public class CellClickListener implements CompoundButton.OnCheckedChangeListener {

        @Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		    // The callback fires on both check and uncheck, so disabling first keeps one cell from
		    // being counted twice.
		    compoundButton.setEnabled(false);
			successCellsClicked += 1;
			int position = indexOfChild(compoundButton);
			// For example, with successCells 3 the third handled click gives 3 >= 3, and that cell
			// gets the last-success background.
			if (successCellsClicked >= successCells) {
				compoundButton.setBackgroundResource(R.drawable.drawable_memory_state_cell_success_last);
			}

			String tag = null;

			if (cellType == 0) {  /*if cellType == 1 then we dont evaluate success*/
				// With no chosen cell (-1) the click is counted but gets no verdict. A match keeps
				// the tag "ChangedBackgroud" so restoreCells can revive the cell; a mismatch marks
				// the clicked cell wrong and the expected cell unclicked.
				if (lastChosenCell == -1) {
				} else if (lastChosenCell == position) {
					tag = "ChangedBackgroud";
					compoundButton.setBackgroundResource(R.drawable.drawable_memory_state_cell_success_last);
				} else {
					compoundButton.setBackgroundResource(R.drawable.drawable_memory_state_cell_wrong);
					CellGridView.this.getChildAt(lastChosenCell).setBackgroundResource(R.drawable.drawable_state_cell_unclicked);
				}
				// The listener hears of the click only when cellType is 0.
				if (listener != null) {
					listener.onSuccessCellClicked(position);
				}
			}

			if (cellType == 1) {
				tag = "SuccessClicked";
			}
			// For cellType 0 without a match the tag becomes null, so the cell drops out of every
			// "Success" check.
			compoundButton.setTag(tag);
		}
	}

	public class CompletionListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Checking a non-success cell marks every unchecked success cell as unclicked
            // and the checked cell as wrong.
            for (int i = 0; i< getChildCount(); i++) {
                ToggleButton cell = (ToggleButton) getChildAt(i);
                if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
                    if (!cell.isChecked()) {
                        cell.setBackgroundResource(R.drawable.drawable_state_cell_unclicked);
                    }
                }
            }
            compoundButton.setBackgroundResource(R.drawable.drawable_memory_state_cell_wrong);
            // Disabling stops a second toggle of this cell from reporting the miss again.
            compoundButton.setEnabled(false);
            if (listener!=null) {
                listener.onWrongCellClicked();
            }
		}
	}

	public void setShowAnimation(boolean showAnimation) {
		// Read only by buildGrid, so a change takes effect at the next build.
		this.showAnimation = showAnimation;
	}
}
