/*
 * Draws a round timer dial: a white disc, a pie wedge sweeping clockwise from twelve o'clock by
 * the current angle, an outline ring, and optionally a number in the centre. Callers push state
 * through setAngle and setDigit, and each call triggers a redraw. Nothing is drawn until setAngle
 * has been called at least once, because angle starts as null. The constructors build the paints
 * once through initPaints, onDraw reuses them, and their colours come from the rotate colour
 * resources.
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

public class RotateTimerView extends View{
    public Paint circlePaint,progressPaint,ringPaint,textPaint;
    /**
     * Boxed so that null can mean "no angle yet"; onDraw skips all drawing while it is null.
     */
    public Float angle;
    /**
     * Stays null until setDigit is called, in which case String.valueOf in onDraw yields the text
     * "null".
     */
    public Integer digit;
    /**
     * No setter calls invalidate for this flag, so a change shows only at the next redraw.
     */
    public boolean showDigit=false;

    /**
     * Sweep in degrees for the wedge; for example, 90 fills the top-right quarter and 360 fills
     * the whole disc.
     */
    public void setAngle(float angle) {
        this.angle=angle;
        invalidate();
    }
    public RotateTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RotateTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Both constructors call this, so the paints exist before the first onDraw; the text size of
     * 40 is in pixels.
     */
    public final void initPaints() {
        circlePaint= new Paint();
        progressPaint = new Paint();
        ringPaint=new Paint();
        textPaint=new Paint();

        circlePaint.setColor(ContextCompat.getColor(getContext(),R.color.white));
        progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.rotate_color_light));
        ringPaint.setColor(ContextCompat.getColor(getContext(),R.color.rotate_color_light));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.rotate_color));

        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(40);

        // setFlags replaces each paint's whole flag set, so anti-aliasing is the only flag left
        // on.
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height=getHeight();

        // Before layout the view reports a zero size, so the draw is skipped until it has real
        // dimensions and an angle.
        if (width>0&&height>0&&angle!=null) {
            float centerX = width / 2f;
            float centerY = height / 2f;
            // The smaller half-size keeps the circle inside a non-square view; 300x200 gives a
            // centre of (150,100) and a radius of 100.
            float radius = Math.min(centerX, centerY);
            // The wedge's oval is the full view, so it matches the circles only when the view is
            // square.
            RectF timerBounds = new RectF(0, 0, width, height);
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            // -90 puts the start at twelve o'clock, positive sweeps run clockwise, and
            // useCenter=true closes the arc into a pie slice.
            canvas.drawArc(timerBounds, -90, angle, true, progressPaint);
            // The ring is drawn last so that its stroke sits on top of the wedge's edge.
            canvas.drawCircle(centerX, centerY, radius, ringPaint);
            if (showDigit){
                String numStr = String.valueOf(digit);
                Rect r = new Rect();
                textPaint.getTextBounds(numStr, 0, numStr.length(), r);
                // drawText takes the baseline as y, so half the text height is added to the centre
                // and half the width is subtracted (integer division) to roughly centre the digit.
                canvas.drawText(String.valueOf(digit), centerX - r.width() / 2, r.height() / 2 + centerY, textPaint);
            }
        }
    }
    /**
     * Sets the centre number and redraws; it only appears while showDigit is true.
     */
    public void setDigit(int digit) {
        this.digit=digit;
        invalidate();
    }

}
