// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the value-label settings shared by all data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class BaseDataSet<T extends Entry> {
    /** In pixels. */
    public float valueTextSize = 17f;
    public int valueTextColor = 0xFF000000;
    protected IValueFormatter valueFormatter;

    /** Size in dp of the value labels drawn with the entries. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or one that prints the value with one decimal. */
    public IValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter
                : (value, entry, dataSetIndex, viewPortHandler) -> String.format(java.util.Locale.getDefault(), "%.1f", value);
    }
}
