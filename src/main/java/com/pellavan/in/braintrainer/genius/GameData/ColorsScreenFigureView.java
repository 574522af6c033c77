/*
 * Custom view that paints one coloured figure chosen by the shape index of a FigureElement.
 * setElement stores the element and invalidates, and onDraw then reads its colour and shape.
 * onMeasure records the resolved size in the width and height fields, which the triangle and
 * hexagon cases use instead of getWidth and getHeight. setElement must be called before the first
 * draw, because onDraw reads the element without a null check.
 */
package com.pellavan.in.braintrainer.genius.GameData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import app.model.FigureElement;

public class ColorsScreenFigureView extends View {
    public FigureElement element;
    /**
     * Set in onMeasure. The triangle and hexagon shapes are only placed correctly after a measure
     * pass.
     */
    public int height;
    public Paint paint;
    public int width;

    public ColorsScreenFigureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public ColorsScreenFigureView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setElement(FigureElement element) {
        this.element = element;
        invalidate();
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One paint serves every shape; only its colour changes per draw, and its fill-and-stroke
        // style is set once in the constructors.
        this.paint.setColor(this.element.color);
        // The element's shape index selects the figure to draw
        switch (this.element.shape) {
            case 0:
                // The radius is the smaller of the full width and half the height, minus 10. For
                // example, a 400 by 600 view gives min(400, 300) = 300, so a circle of radius 290
                // is centred at (200, 300).
                int min = Math.min(getWidth(), getHeight() / 2);
                canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), (float) (min - 10), this.paint);
                return;
            case 1:
                // The rectangle runs 480 px either side of the view width and 300 px either side
                // of the view height, so its corner coordinates are fixed offsets from the view
                // size.
                canvas.drawRect(new Rect((int) (((double) getWidth()) - 480.0d), (int) (((double) getHeight()) - 300.0d), (int) (((double) getWidth()) + 480.0d), (int) (((double) getHeight()) + 300.0d)), this.paint);
                return;
            case 2:
                canvas.drawRect(new Rect((int) (((double) getWidth()) - 368.0d), (int) (((double) getHeight()) - 368.0d), (int) (((double) getWidth()) + 322.0d), (int) (((double) getHeight()) + 322.0d)), this.paint);
                return;
            case 3:
                PointF pointF = new PointF();
                PointF pointF2 = new PointF();
                PointF pointF3 = new PointF();
                getWidth();
                Path path = new Path();
                // The triangle has its apex at the top centre and its base corners at the bottom
                // left and bottom right, each pulled in by the view padding, or by 5 px when that
                // padding is zero.
                pointF.x = ((float) this.width) / 2.0f;
                pointF.y = padding(getPaddingTop());
                pointF2.x = padding(getPaddingLeft());
                pointF2.y = ((float) this.height) - padding(getPaddingBottom());
                pointF3.x = ((float) this.width) - padding(getPaddingRight());
                pointF3.y = pointF2.y;
                path.reset();
                path.moveTo(pointF.x, pointF.y);
                path.lineTo(pointF2.x, pointF2.y);
                path.lineTo(pointF3.x, pointF3.y);
                path.lineTo(pointF.x, pointF.y);
                path.close();
                canvas.drawPath(path, this.paint);
                return;
            case 4:
                // The hexagon has points at the top and bottom. The vertical radius i is half the
                // height minus 10, and the half-width is i times sqrt(3)/2. For a height of 400, i
                // = 190 and the half-width is about 164.5.
                int i = (this.height / 2) - 10;
                float f = (float) ((Math.sqrt(3.0d) * ((double) i)) / 2.0d);
                float f2 = (float) (this.width / 2);
                float f3 = (float) (this.height / 2);
                Path path2 = new Path();
                float f4 = (float) i;
                path2.moveTo(f2, f3 + f4);
                float f5 = f2 - f;
                float f6 = (float) (i / 2);
                path2.lineTo(f5, f3 + f6);
                path2.lineTo(f5, f3 - f6);
                path2.lineTo(f2, f3 - f4);
                float f7 = f2 + f;
                path2.lineTo(f7, f3 - f6);
                path2.lineTo(f7, f3 + f6);
                path2.moveTo(f2, f3 + f4);
                Path path3 = new Path();
                int i2 = i - 5;
                float f8 = (float) ((Math.sqrt(3.0d) * ((double) i2)) / 2.0d);
                float f9 = f2;
                float f10 = (float) i2;
                path3.moveTo(f9, f10 + f3);
                float f11 = f2 - f8;
                float f12 = f10 / 2.0f;
                path3.lineTo(f11, f3 + f12);
                path3.lineTo(f11, f3 - f12);
                path3.lineTo(f9, f3 - f10);
                float f13 = f8 + f2;
                path3.lineTo(f13, f3 - f12);
                path3.lineTo(f13, f3 + f12);
                path3.moveTo(f2, f10 + f3);
                invalidate();
                // The hexagon is filled by clipping the canvas to path2 and flooding the clipped
                // area with the element colour.
                canvas.clipPath(path2, Region.Op.INTERSECT);
                canvas.drawColor(this.element.color);
                canvas.save();
                return;
            default:
                // Any shape index outside 0 to 4 draws a circle of radius 180 at the fixed point
                // (220, 220), whatever the view size.
                canvas.drawCircle(220.0f, 220.0f, 180.0f, this.paint);
                return;
        }
    }

    // Falls back to 5 when no padding is set
    public final float padding(int i) {
        return i != 0 ? i : 5.0f;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY modes, and the suggested
        // minimum only when the mode is UNSPECIFIED.
        this.height = getDefaultSize(getSuggestedMinimumHeight(), i2);
        this.width = getDefaultSize(getSuggestedMinimumWidth(), i);
        setMeasuredDimension(this.width, this.height);
    }
}
