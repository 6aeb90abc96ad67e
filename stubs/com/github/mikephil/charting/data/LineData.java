// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the lines of a LineChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super();
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
