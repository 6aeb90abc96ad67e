// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the chart's content area in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
