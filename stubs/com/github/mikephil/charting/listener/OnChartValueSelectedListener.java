// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// value selection callbacks of a chart view.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
