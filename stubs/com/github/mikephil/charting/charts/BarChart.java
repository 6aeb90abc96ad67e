// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// draws each entry as a bar from the axis bottom, the highlighted bar in its highlight colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Bars sit centred on their x, so the x range is widened by half a bar each side. */
    @Override
    protected float pixelForX(float x) {
        float min = getXChartMin() - 0.5f, max = getXChartMax() + 0.5f;
        return contentLeft() + (x - min) / (max - min) * (contentRight() - contentLeft());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float slot = pixelForX(1f) - pixelForX(0f);
        float half = Math.abs(slot) * mData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        ViewPortHandler viewPort = new ViewPortHandler();
        viewPort.restrainViewPort(contentLeft(), contentTop(), contentRight(), contentBottom());
        for (int index = 0; index < mData.getDataSetCount(); index++) {
            BarDataSet set = mData.getDataSetByIndex(index);
            for (BarEntry e : set.getValues()) {
                boolean highlighted = valuesToHighlight() && indicesToHighlight[0].getX() == e.getX();
                paint.setColor(highlighted ? set.highLightColor : set.getColor());
                float px = pixelForX(e.getX());
                canvas.drawRect(px - half, pixelForY(e.getY()), px + half, pixelForY(Math.max(0f, yMin())), paint);
                if (set.drawValues) {
                    // the value's label centred just above its bar
                    paint.setColor(set.valueTextColor);
                    paint.setTextSize(set.valueTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String label = set.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPort);
                    canvas.drawText(label, px, pixelForY(e.getY()) - Utils.convertDpToPixel(4f), paint);
                }
            }
        }
    }
}
