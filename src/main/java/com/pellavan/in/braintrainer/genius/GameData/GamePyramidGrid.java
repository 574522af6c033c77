/*
 * Custom View that both draws and judges a Pyramids round. Callers fill layouts, emptyPlacings and
 * targetLayout, call prepare and start, and get the result through GridEventsListener. A
 * main-thread Handler posts showCandidates after the delay to set picking, and picking decides
 * both what onDraw paints and whether taps count.
 */
package com.pellavan.in.braintrainer.genius.GameData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.rotate.grid.GridEventsListener;

/**
 * The Pyramids board. A pyramid is a triangle cut into colour bands: slot k runs from height
 * fraction emptyPlacings[k] (1.0 = the base) up to emptyPlacings[k + 1] (0 = the apex for the
 * last slot) and is painted layouts[l][k].
 * start() shows the target pyramid (layouts[targetLayout]) alone for SHOW_TIME ms; then the
 * three layouts are drawn side by side, candidate i in the vertical third
 * [i * width / 3, (i + 1) * width / 3) of the view. Picking a candidate whose colours equal the
 * target's reports onSuccessCellClicked(i), any other onWrongCellClicked().
 */
@SuppressLint("ViewConstructor")
public class GamePyramidGrid extends View {
    /**
     * Milliseconds the target stays alone before showCandidates runs.
     */
    public static final int SHOW_TIME = 2000;

    /**
     * Each inner list holds ARGB colours, one per band, in the order of emptyPlacings. select
     * indexes it without a null check, so it must be set before any pick.
     */
    public List<List<Integer>> layouts;
    /**
     * Fractions that fall from 1.0 at the base towards the apex. For example, [1.0, 0.6, 0.3]
     * gives three bands, and the last one ends at 0.
     */
    public List<Float> emptyPlacings;
    /**
     * Index into layouts. Because the target is also a candidate, picking index targetLayout
     * always succeeds, as does any other candidate with equal colours.
     */
    public int targetLayout;
    /** Set by PyramidScreen (1); the board does not read it. */
    public int startIndex;
    /** The candidate picked, -1 until then. */
    public int selectedIndex = -1;

    public GridEventsListener listener;
    /** True while the candidates are shown and a pick is taken. */
    public boolean picking;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main looper, so picking only changes on the UI thread, where taps and draws
     * read it.
     */
    private final Runnable showCandidates = () -> {
        picking = true;
        invalidate();
    };

    public GamePyramidGrid(Context context) {
        super(context);
    }

    public void setGridEventsListener(GridEventsListener listener) {
        this.listener = listener;
    }

    /** Back to the target view with nothing picked. */
    public void prepare() {
        // Cancels a start still waiting, so an old timer cannot switch to picking after the reset.
        handler.removeCallbacks(showCandidates);
        picking = false;
        selectedIndex = -1;
        invalidate();
    }

    public void start() {
        handler.removeCallbacks(showCandidates);
        handler.postDelayed(showCandidates, SHOW_TIME);
    }

    /** Takes no more picks. */
    public void stop() {
        handler.removeCallbacks(showCandidates);
        picking = false;
    }

    public void reset() {
        stop();
        selectedIndex = -1;
        invalidate();
    }

    /** Picks candidate i (0..2) while the candidates are shown, as a tap on its third does. */
    public void select(int i) {
        if (!picking || i < 0 || i >= layouts.size()) {
            return;
        }
        // Cleared before reporting, so a second tap, or a listener calling select again, is
        // ignored.
        picking = false;
        selectedIndex = i;
        if (listener != null) {
            // List.equals compares the colours element by element, not the list objects.
            if (layouts.get(i).equals(layouts.get(targetLayout))) {
                listener.onSuccessCellClicked(i);
            } else {
                listener.onWrongCellClicked();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The width check keeps the division below from dividing by zero. Returning false leaves
        // the event unconsumed while picks are not taken.
        if (!picking || getWidth() == 0) {
            return false;
        }
        // Only the lift selects, and returning true for the down event is what lets the up event
        // arrive. Example: width 900 and x 650 give 650 * 3 / 900 = 2.16, cut to candidate 2.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select((int) (event.getX() * 3 / getWidth()));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 300 dp in pixels, used only for unbounded specs; at density 2 that is 600 px. EXACTLY
        // and AT_MOST take the size they are given.
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layouts == null || emptyPlacings == null) {
            return;
        }
        float w = getWidth(), h = getHeight();
        if (!picking) {
            // Example: a 900 x 600 view gives side 480, left 210, top 60.
            float side = Math.min(w, h) * 0.8f;
            drawPyramid(canvas, layouts.get(targetLayout), (w - side) / 2, (h - side) / 2, side, side);
        } else {
            // Example: width 900 gives thirds of 300 and a side of 255, so candidate 1 starts at
            // 300 + 22.5.
            float third = w / 3, side = Math.min(third, h) * 0.85f;
            for (int i = 0; i < layouts.size(); i++) {
                drawPyramid(canvas, layouts.get(i), i * third + (third - side) / 2, (h - side) / 2, side, side);
            }
        }
    }

    private void drawPyramid(Canvas canvas, List<Integer> colors, float left, float top, float width, float height) {
        float cx = left + width / 2;
        // Stops at the shorter of the two lists, so extra colours or placings are not drawn.
        for (int k = 0; k < colors.size() && k < emptyPlacings.size(); k++) {
            float bottom = emptyPlacings.get(k);
            float upper = k + 1 < emptyPlacings.size() ? emptyPlacings.get(k + 1) : 0f;
            Path band = new Path();
            // Fraction f maps to half-width f * width / 2 at height top + f * height, so the bands
            // stack into one triangle with its apex at (cx, top).
            band.moveTo(cx - bottom * width / 2, top + bottom * height);
            band.lineTo(cx + bottom * width / 2, top + bottom * height);
            band.lineTo(cx + upper * width / 2, top + upper * height);
            band.lineTo(cx - upper * width / 2, top + upper * height);
            band.close();
            paint.setColor(colors.get(k));
            canvas.drawPath(band, paint);
        }
    }
}
