/*
 * Draws a downward-pointing triangle whose top edge spans the view's measured width and whose
 * point sits at the bottom centre. It draws in two passes over one reused Paint and Path. The
 * first pass fills the whole triangle white. The second strokes only the two slanted sides in
 * grey, so the top edge gets no border.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.talvario.drivewell.R;

public final class InfoWindowTipView extends View {

    private int mLineWidth;
    private Paint mPaint;
    private Path mPath = new Path();

    public InfoWindowTipView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        // Stroke width for the slanted borders, read from the tip height dimension and truncated
        // to whole pixels.
        mLineWidth = (int) context.getResources().getDimension(R.dimen.infowindow_tip_height);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layoutHeight = getMeasuredHeight();
        int layoutWidth = getMeasuredWidth();

        //drawing background of tip
        mPath.rewind();
        // The paint is set back to a white fill on every draw because the border pass below leaves
        // it as a grey stroke. Without this, the next frame would stroke the background instead of
        // filling it.
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPath.moveTo(0, 0);
        mPath.lineTo(layoutWidth, 0);
        mPath.lineTo(layoutWidth / 2, layoutHeight);
        mPath.lineTo(0, 0);
        canvas.drawPath(mPath, mPaint);

        // drawing the two slanted borders of tip
        mPath.rewind();
        mPaint.setColor(Color.parseColor("#C2C2C2"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPath.moveTo(0, 0);
        mPath.lineTo(layoutWidth / 2, layoutHeight);
        mPath.lineTo(layoutWidth, 0);
        canvas.drawPath(mPath, mPaint);

    }

}
