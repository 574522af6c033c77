/*
 * Draws a circular progress dial: a filled background circle, a pie wedge that sweeps clockwise
 * from twelve o'clock by the current angle, an outline, and optionally a digit in the centre.
 * setAngle and setDigit store their values and invalidate. Nothing is drawn until setAngle has
 * been called and the view has a nonzero size. Both constructors create the four paints once
 * through initPaints, before any draw.
 */
package com.pellavan.in.braintrainer.genius.GameData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public class MemoryGridTimerView extends View {
    public Paint circlePaint;
    public Paint arcPaint;
    public Paint borderPaint;

    public Paint textPaint;

    /**
     * The digit is shown only while showDigit is true. showDigit has no setter, so changing it
     * alone does not trigger a redraw.
     */
    public Integer digit;
    public boolean showDigit = false;

    /**
     * The sweep in degrees. It stays null until setAngle is called, and onDraw skips all drawing
     * while it is null.
     */
    public Float angle;

    public MemoryGridTimerView(Context context, AttributeSet attrs){
        super(context, attrs);
        initPaints();
    }

    public MemoryGridTimerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initPaints();
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate(); // Request drawing again
    }

    /**
     * setFlags replaces every paint flag with anti-aliasing alone. Colour, style and the 40 px
     * text size are separate settings, so they are not lost.
     */
    public final void initPaints() {
        circlePaint = new Paint();
        arcPaint = new Paint();
        borderPaint = new Paint();
        textPaint = new Paint();

        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.memory_grid_cell_border));
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.memory_grid_cell_border));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.memory_grid_cell));

        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextSize(40f);

        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredWidth = getWidth();
        int measuredHeight = getHeight();

        if(measuredWidth > 0 && measuredHeight > 0 && angle != null) {
            float cx = (float) measuredWidth / 2f;
            float cy = (float) measuredHeight / 2f;
            // The smaller half-dimension keeps the circle inside the view; a 200 by 300 view gives
            // a radius of 100.
            float radius = Math.min(cx, cy);


            // Draw background circle
            canvas.drawCircle(cx, cy, radius, circlePaint);

            // Draw filled arc
            RectF rect = new RectF(0f, 0f, (float) measuredWidth, (float) measuredHeight);
            // A start of -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
            // useCenter=true closes the arc into a wedge, so an angle of 90 fills the top-right
            // quarter. The oval is the full view bounds, not the circle's square.
            canvas.drawArc(rect, -90f, angle, true, arcPaint);

            // Draw circle border
            canvas.drawCircle(cx, cy, radius, borderPaint);

            if(showDigit) {
                // Draw digit in the middle of given circle
                String digitString = String.valueOf(digit);
                Rect textBounds = new Rect();
                textPaint.getTextBounds(digitString, 0, digitString.length(), textBounds);

                // Centring shifts x left by half the text width and moves the baseline down by
                // half the text height, using integer halves. Bounds of 22 by 29 give cx - 11 and
                // cy + 14.
                canvas.drawText(String.valueOf(digit), cx - textBounds.width() / 2, cy + textBounds.height() / 2, textPaint);
            }
        }
    }

    /**
     * The new value is autoboxed into the Integer field, and the view is redrawn so a visible
     * digit updates straight away.
     */
    public void setDigit(int digit) {
        this.digit = digit;
        invalidate();
    }
}
