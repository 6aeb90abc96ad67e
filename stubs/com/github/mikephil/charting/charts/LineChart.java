// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// draws each data set as a polyline, filled below when asked, with the highlighted entry marked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = pixelForX(e.getX()), py = pixelForY(e.getY());
                if (first) line.moveTo(px, py); else line.lineTo(px, py);
                first = false;
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                // The fill always runs down to the content bottom. The library fills down to the
                // level its fill formatter returns.
                fill.lineTo(pixelForX(set.getValues().get(set.getEntryCount() - 1).getX()), contentBottom());
                fill.lineTo(pixelForX(set.getValues().get(0).getX()), contentBottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            if (set.drawCircles && set.circleColors != null && !set.circleColors.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                // Every circle takes the first colour. The library cycles through the circle
                // colours entry by entry.
                paint.setColor(set.circleColors.get(0));
                for (Entry e : set.getValues()) {
                    canvas.drawCircle(pixelForX(e.getX()), pixelForY(e.getY()), set.circleRadius, paint);
                }
            }
        }
        if (valuesToHighlight()) {
            Highlight h = indicesToHighlight[0];
            LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set != null) {
                float px = pixelForX(h.getX()), py = pixelForY(h.getY());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(set.highLightColor);
                if (set.drawVerticalHighlightIndicator) canvas.drawLine(px, contentTop(), px, contentBottom(), paint);
                if (set.drawHorizontalHighlightIndicator) canvas.drawLine(contentLeft(), py, contentRight(), py, paint);
            }
        }
    }
}
