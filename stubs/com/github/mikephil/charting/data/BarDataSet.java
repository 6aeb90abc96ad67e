// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// bars' entries and their drawing settings.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Shadow, border and highlight alpha are stored but not used by BarChart here.
 */
public class BarDataSet extends DataSet<BarEntry> {
    public float barBorderWidth;
    public int barBorderColor = 0xFF000000;
    public int barShadowColor = 0xFFD7D7D7;
    public int highLightAlpha = 120;
    public String[] stackLabels = new String[]{"Stack"};

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }
}
