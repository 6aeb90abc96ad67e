// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// a plain chart view: it holds its data, maps touches to the nearest entry, reports gestures and
// selections to its listeners, and lets subclasses draw the data inside the offsets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    public Highlight[] indicesToHighlight;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    protected float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;
    private float downX, downY;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * Child views are never laid out in this stub, while the library's Chart lays each child out
     * over the chart's whole bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(T data) {
        mData = data;
        indicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        indicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        gestureListener = l;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setLastHighlighted(Highlight[] highs) {
        indicesToHighlight = highs;
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return indicesToHighlight != null && indicesToHighlight.length > 0 && indicesToHighlight[0] != null;
    }

    public float getXChartMin() {
        float min = Float.MAX_VALUE;
        if (mData != null) for (DataSet<? extends Entry> set : mData.getDataSets()) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXChartMax() {
        float max = -Float.MAX_VALUE;
        if (mData != null) for (DataSet<? extends Entry> set : mData.getDataSets()) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    protected float contentLeft() {
        return getPaddingLeft() + extraLeftOffset;
    }

    protected float contentRight() {
        return getWidth() - getPaddingRight() - extraRightOffset;
    }

    protected float contentTop() {
        return getPaddingTop() + extraTopOffset;
    }

    protected float contentBottom() {
        return getHeight() - getPaddingBottom() - extraBottomOffset;
    }

    /** Pixel x of a value x inside the content area. */
    protected float pixelForX(float x) {
        float min = getXChartMin(), max = getXChartMax();
        float range = max - min;
        return range == 0f ? (contentLeft() + contentRight()) / 2f
                : contentLeft() + (x - min) / range * (contentRight() - contentLeft());
    }

    /** The highlight of the entry nearest to the touched x, or null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.highlightEnabled) continue;
            for (Entry e : set.getValues()) {
                // Only the horizontal distance counts, so the touched y is ignored. The library's
                // highlighter also weighs the y distance when it chooses among data sets.
                float distance = Math.abs(pixelForX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            indicesToHighlight = null;
        } else {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
            e = set != null ? set.getEntryForXValue(high.getX()) : null;
            indicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && selectionListener != null) {
            if (valuesToHighlight()) {
                selectionListener.onValueSelected(e, high);
            } else {
                selectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** Highlights the entry at x in the given data set, telling the selection listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(dataSetIndex < 0 ? null : new Highlight(x, Float.NaN, dataSetIndex), true);
    }

    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs;
        invalidate();
    }

    protected boolean isDragEnabled() {
        return true;
    }

    protected boolean isHighlightPerDragEnabled() {
        return true;
    }

    /**
     * This stub recognises only a tap and a horizontal drag. The library's touch listener also
     * handles pinch zoom, double-tap zoom and fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastGesture = ChartTouchListener.ChartGesture.NONE;
                if (gestureListener != null) gestureListener.onChartGestureStart(event, lastGesture);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (lastGesture != ChartTouchListener.ChartGesture.DRAG && Math.abs(event.getX() - downX) > 10f && isDragEnabled()) {
                    lastGesture = ChartTouchListener.ChartGesture.DRAG;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (gestureListener != null) gestureListener.onChartGestureStart(event, lastGesture);
                }
                if (lastGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (isHighlightPerDragEnabled()) {
                        highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    } else if (gestureListener != null) {
                        gestureListener.onChartTranslate(event, event.getX() - downX, event.getY() - downY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (lastGesture == ChartTouchListener.ChartGesture.NONE) {
                    lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (gestureListener != null) gestureListener.onChartSingleTapped(event);
                    if (highlightPerTapEnabled) {
                        highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    }
                }
                if (gestureListener != null) gestureListener.onChartGestureEnd(event, lastGesture);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) gestureListener.onChartGestureEnd(event, lastGesture);
                return true;
            default:
                return true;
        }
    }
}
