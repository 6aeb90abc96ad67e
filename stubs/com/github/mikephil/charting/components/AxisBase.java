// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// axis settings the chart views read when they lay out and draw their data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public IAxisValueFormatter valueFormatter;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public int gridColor = 0xFFA0A0A0;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    public int labelCount = 6;

    public void setLabelCount(int count) {
        // The library keeps the count between 2 and 25.
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
        axisRange = Math.abs(max - axisMinimum);
    }

    /** Label text for a value: the formatter's, or the value itself. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }
}
