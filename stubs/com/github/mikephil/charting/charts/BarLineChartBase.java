// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// a chart with an x axis and left and right y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Nothing in this stub reads scaleEnabled or drawGridBackground. In the library they switch
     * pinch zoom and the grid background fill.
     */
    protected boolean scaleEnabled = true;
    protected boolean dragEnabled = true;
    protected boolean highlightPerDragEnabled = true;
    protected boolean drawGridBackground;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected boolean isDragEnabled() {
        return dragEnabled;
    }

    @Override
    protected boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** The left axis range: its custom bounds, or the data's y range. */
    protected float yMin() {
        if (axisLeft.customAxisMin) return axisLeft.axisMinimum;
        float min = Float.MAX_VALUE;
        if (mData != null) for (DataSet<? extends Entry> set : mData.getDataSets()) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        // With data and no custom minimum, the bottom is pinned at or below zero and both ends get
        // no padding. The library pads the data range by a percentage at the top and at the
        // bottom.
        return min == Float.MAX_VALUE ? 0f : Math.min(0f, min);
    }

    protected float yMax() {
        if (axisLeft.customAxisMax) return axisLeft.axisMaximum;
        float max = -Float.MAX_VALUE;
        if (mData != null) for (DataSet<? extends Entry> set : mData.getDataSets()) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 1f : max;
    }

    protected float pixelForY(float y) {
        float min = yMin(), max = yMax();
        float range = max - min;
        return range == 0f ? contentBottom() : contentBottom() - (y - min) / range * (contentBottom() - contentTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid lines are spaced evenly by label count. Axis lines, axis labels, the legend and the
        // description are never drawn here, unlike in the library.
        if (axisLeft.enabled && axisLeft.drawGridLines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(axisLeft.gridColor);
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float y = contentTop() + i * (contentBottom() - contentTop()) / (count - 1);
                canvas.drawLine(contentLeft(), y, contentRight(), y, paint);
            }
        }
        if (mData != null) {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
