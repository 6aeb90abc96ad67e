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
}
