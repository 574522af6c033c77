/*
 * Draws the same kind of pie-style timer dial as RotateTimerView, coloured from the path colour
 * resources instead. A white disc is filled, then a wedge starting at twelve o'clock and sweeping
 * clockwise by angle degrees, then an outline ring, and optionally a centred number. setAngle and
 * setDigit store state and request a redraw. Drawing only starts once an angle has been set and
 * the view has a non-zero size.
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

public class TimerView extends View{
    public Paint circlePaint,progressPaint,ringPaint,textPaint;
    /**
     * Null until the first setAngle; while it is null, onDraw draws nothing at all.
     */
    public Float angle;
    /**
     * Left null until setDigit is called; showing it before then prints "null".
     */
    public Integer digit;
    /**
     * Only read in onDraw; changing it does not request a redraw by itself.
     */
    public boolean showDigit=false;

    /**
     * Degrees of sweep; 180 covers the right half of the dial.
     */
    public void setAngle(float angle) {
        this.angle=angle;
        invalidate();
    }
    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Called by both constructors so that onDraw always finds the paints. The ring paint is
     * STROKE-only, so it outlines the disc without covering the wedge.
     */
    public final void initPaints() {
        circlePaint= new Paint();
        progressPaint = new Paint();
        ringPaint=new Paint();
        textPaint=new Paint();

        circlePaint.setColor(ContextCompat.getColor(getContext(),R.color.white));
        progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.path_color_light));
        ringPaint.setColor(ContextCompat.getColor(getContext(),R.color.path_color_light));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.path_color));

        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(40);

        // setFlags overwrites any existing flags and leaves only anti-aliasing set.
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

        // Width and height are zero until layout, so early draws are skipped.
        if (width>0&&height>0&&angle!=null) {
            float centerX = width / 2f;
            float centerY = height / 2f;
            // For a 200x300 view the centre is (100,150) and the radius is min(100,150)=100.
            float radius = Math.min(centerX, centerY);
            RectF timerBounds = new RectF(0, 0, width, height);
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            // The arc uses the whole view as its oval and starts at -90 degrees (the top), drawn
            // as a closed slice through the centre.
            canvas.drawArc(timerBounds, -90, angle, true, progressPaint);
            // Outline drawn after the wedge so that the edge stays visible.
            canvas.drawCircle(centerX, centerY, radius, ringPaint);
            if (showDigit){
                String numStr = String.valueOf(digit);
                Rect r = new Rect();
                textPaint.getTextBounds(numStr, 0, numStr.length(), r);
                // x moves left by half the text's bounds width; y is the baseline, placed half the
                // text height below the centre.
                canvas.drawText(String.valueOf(digit), centerX - r.width() / 2, r.height() / 2 + centerY, textPaint);
            }
        }
    }
    /**
     * Stores the centre number and redraws; it is visible only when showDigit is true.
     */
    public void setDigit(int digit) {
        this.digit=digit;
        invalidate();
    }

}
