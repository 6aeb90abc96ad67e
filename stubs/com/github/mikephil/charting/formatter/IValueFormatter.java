// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// turns an entry's value into the label drawn with it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
