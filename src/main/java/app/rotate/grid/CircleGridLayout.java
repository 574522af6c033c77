/*
 * Lays out a grid of round ToggleButton cells for a memory game, tags a random subset as targets
 * with "Success", and reports hits and misses to a GridEventsListener. Targets carry clickListener
 * and the remaining cells carry completionListener. The tag on each cell is the state every method
 * reads to tell them apart. buildGrid must run after any drawable settings, and it leaves every
 * cell transparent and disabled until later calls change that. Listener swaps happen with
 * listeners detached, so programmatic checks raise no callbacks.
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
public class CircleGridLayout extends GridLayout implements  GameGridView {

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
	public final CellClickListener clickListener = new CellClickListener();;
	public List<Drawable> drawables;
	public boolean useDrawables = false;
	public boolean drawableOnlyOnce = false;
    public final CompletionListener completionListener = new CompletionListener();

	public CircleGridLayout(Context context, int columns, int rows, int successCells, int gridSize) {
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
		// gridSize 600 and columns 3 give 600/3.4 = 176.5, so cellLength is 176, cellMargin is
		// (int)17.6/2 = 8, and padding is (600 - (528 + 48))/2 = 12.
		float cellSize = gridSize / ((columns + 1) * 0.1F + columns);
		int cellLength = (int) cellSize;
		int cellMargin = (int) (0.1F * cellSize) / 2;
		int padding = (int) (gridSize - ((columns * cellLength) + ((columns * cellMargin * 2))))/2;
		this.setPadding(padding, padding, padding, padding);

		// Children are added column by column, so child index c*rows + r is the same view as
		// cells[c][r].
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
				cell.setBackgroundResource(R.drawable.drawable_circle_wrong);
				cell.setOnCheckedChangeListener(completionListener);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					cell.setStateListAnimator(null);
				}
				cell.setEnabled(false);
				// Every cell starts fully transparent here, with no flag to turn this off.
				cell.setAlpha(0);
				this.addView(cell, params);
				cells[c][r] = cell;
			}
		}
		int i = 0;
		int counter = 0;
		// Draws random children until successCells untagged ones are tagged. successCells must not
		// exceed columns*rows, or the loop does not end.
		while(i < successCells) {
			ToggleButton cell = (ToggleButton) this.getChildAt(AppInitializer.randomInt(this.getChildCount()));
			if (cell.getTag() == null){
				cell.setTag("Success");
			    if(useDrawables) {
					Drawable drawable = null;
					// One drawable is used for all targets. Otherwise entries are taken in order
					// and then reused at random; for example, 2 drawables and 4 targets give 0, 1,
					// then two random picks. With drawableOnlyOnce set, the list needs at least
					// successCells entries, since counter indexes it unchecked.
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
					cell.setBackgroundResource(R.drawable.drawable_circle_default);
				}
				// Swaps out completionListener, so a check on this cell now counts as a target
				// hit.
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
			// Detached first so the setChecked calls below raise no callbacks.
			cell.setOnCheckedChangeListener(null);
			if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
				cell.setChecked(true);
				cell.setVisibility(View.VISIBLE);
			}
			// A target that matched lastChosenCell carries this tag; it is reset to a checked
			// "Success" cell with the default circle background.
			if ((cell.getTag() != null) && (cell.getTag().equals("ChangedBackgroud"))) {
				cell.setTag("Success");
                cell.setBackgroundResource(R.drawable.drawable_circle_default);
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
				// For example, a 3x3 grid gives cellDelay 400/9 = 44.4 ms, so the last cell (index
				// 8) starts at 355 ms.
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
				// A 3x3 grid steps by 300/9 = 33.3 ms here, so the last cell starts at 266 ms.
				animator.startDelay = (int) (((c * rows) + r)*cellDelay);
				animationBuilder.start();
			}
		}
	}

	@Override
	public void enableCells() {
		// Enables every cell and reattaches the matching listener, which also undoes uncheckAll's
		// detaching.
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
		// Only cells tagged "Success" are enabled and listened to; the rest are left without a
		// listener.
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
		// Listeners are not put back here, so an enable or restore call is needed before clicks
		// are reported again.
		for (int i = 0; i < this.getChildCount(); i++) {
			ToggleButton cell = (ToggleButton) this.getChildAt(i);
			cell.setOnCheckedChangeListener(null);
			cell.setChecked(false);
		}
	}

	@Override
	public int getCurrentSuccessCellsClicked() {
		// Counts clicks handled by clickListener; nothing here resets it.
		return successCellsClicked;
	}

	@Override
	public int getSuccessCells() {
		// Grows by one with each chooseSuccessCell call.
		return successCells;
	}

	@Override
	public void setSuccessBackground(int resid) {
		// Targets already clicked have lost the "Success" tag, so only unclicked targets change.
		for(int i = 0; i<this.getChildCount(); i++) {
			View cell = this.getChildAt(i);
			if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
				cell.setBackgroundResource(resid);
			}
		}
	}

	@Override
	public void rotateCell(int deg, int duration, View cell, GridRotationListener listener) {
		// The stop listener gets this grid, the angle and the caller's listener parameter, not the
		// grid's listener field.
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
		// Cells are disabled before the listener is dropped, so no further check events reach it.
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
		// With 0, each click is judged against lastChosenCell; with 1, the cell is only retagged
		// "SuccessClicked".
		this.cellType = type;
	}

	@Override
	public int chooseSuccessCell() {
		// Adds one random untagged child as a new target and stores it in lastChosenCell; at least
		// one untagged child must remain or the loop does not end.
		int position = -1;
		boolean foundSuccessCell = false;
		while (!foundSuccessCell) {
			position = AppInitializer.randomInt(this.getChildCount());
			ToggleButton cell = (ToggleButton) this.getChildAt(position);
			if (cell.getTag() == null) {
				cell.setTag("Success");
                cell.setBackgroundResource(R.drawable.drawable_circle_default);
				cell.setOnCheckedChangeListener(clickListener);
				foundSuccessCell = true;
			}
		}
		// Raised so that the last-success test in CellClickListener counts the new target.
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
			// Resource ids are turned into Drawables when this is called.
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
		// position is a child index. It shows as wrong, and every other cell still tagged
		// "Success" shows as unclicked.
		View cell = this.getChildAt(position);
		cell.setBackgroundResource(R.drawable.drawable_state_circle_wrong);
		for (int i = 0; i < this.getChildCount(); i++) {
			if (i == position) {
				continue;
			}
			ToggleButton child = (ToggleButton) this.getChildAt(i);
			if ((child.getTag() != null) && child.getTag().toString().equals("Success")) {
				child.setBackgroundResource(R.drawable.drawable_state_circle_unclicked);
			}
		}
	}

	public class CellClickListener implements CompoundButton.OnCheckedChangeListener {

        @Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		    // The callback fires on check and on uncheck, so disabling first keeps one cell from
		    // being counted twice.
		    compoundButton.setEnabled(false);
			successCellsClicked += 1;
			int position = indexOfChild(compoundButton);
			// For example, with successCells 2 the second handled click gives 2 >= 2 and gets the
			// last-success background.
			if (successCellsClicked >= successCells) {
				compoundButton.setBackgroundResource(R.drawable.drawable_state_circle_success_last);
			}

			String tag = null;

			if (cellType == 0) {  /*if cellType == 1 then we dont evaluate success*/
				// With lastChosenCell at -1 there is no verdict. A match keeps the tag
				// "ChangedBackgroud" for restoreCells; a mismatch marks this cell wrong and the
				// expected cell unclicked.
				if (lastChosenCell == -1) {
				} else if (lastChosenCell == position) {
					tag = "ChangedBackgroud";
					compoundButton.setBackgroundResource(R.drawable.drawable_state_circle_success_last);
				} else {
					compoundButton.setBackgroundResource(R.drawable.drawable_state_circle_wrong);
					CircleGridLayout.this.getChildAt(lastChosenCell).setBackgroundResource(R.drawable.drawable_state_circle_unclicked);
				}
			}

			if (cellType == 1) {
				tag = "SuccessClicked";
			}
			// For cellType 0 without a match the tag becomes null, removing the cell from every
			// "Success" check.
			compoundButton.setTag(tag);

			// The listener is told of every click, whatever cellType is, after the tag is updated.
			if (listener != null) {
				listener.onSuccessCellClicked(position);
			}
		}
	}

	public class CompletionListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Any check of a non-success cell marks every still-unchecked success cell as
            // unclicked, and the checked cell as wrong.
            for (int i = 0; i< getChildCount(); i++) {
                ToggleButton cell = (ToggleButton) getChildAt(i);
                if ((cell.getTag() != null) && (cell.getTag().equals("Success"))) {
                    if (!cell.isChecked()) {
                        cell.setBackgroundResource(R.drawable.drawable_state_circle_unclicked);
                    }
                }
            }
            compoundButton.setBackgroundResource(R.drawable.drawable_state_circle_wrong);
            // Disabling keeps a second toggle from reporting the miss twice.
            compoundButton.setEnabled(false);
            if (listener!=null) {
                listener.onWrongCellClicked();
            }
		}
	}
}
