// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the bars of a BarChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
