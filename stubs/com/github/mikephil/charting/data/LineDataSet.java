// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// a line's entries and its drawing settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public List<Integer> circleColors = new ArrayList<>();
    public float circleRadius = 8f;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawFilled;
    public int fillColor = 0xFF8CEAFF;
    public float lineWidth = 2.5f;
    public boolean drawVerticalHighlightIndicator = true;
    public boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> values) {
        this(values, "DataSet");
    }

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColors.add(0xFF8CEAFF);
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    /** Width in dp, kept between 0.2 and 10 as the library does. */
    public void setLineWidth(float width) {
        lineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** Radius in dp; values under 1 are ignored as in the library. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) circleRadius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(radius);
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }
}
