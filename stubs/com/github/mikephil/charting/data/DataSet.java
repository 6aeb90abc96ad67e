// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// a labelled list of entries with its drawing settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> values;
    public String label = "DataSet";
    public List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public int highLightColor = 0xFFBB7373;

    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor() {
        return colors.isEmpty() ? 0 : colors.get(0);
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void clear() {
        values.clear();
    }

    public boolean addEntry(T e) {
        return values.add(e);
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : values) min = Math.min(min, e.getX());
        return values.isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : values) max = Math.max(max, e.getX());
        return values.isEmpty() ? 0f : max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : values) min = Math.min(min, e.getY());
        return values.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : values) max = Math.max(max, e.getY());
        return values.isEmpty() ? 0f : max;
    }

    /** The entry whose x lies closest to the given x, or null when empty. */
    public T getEntryForXValue(float x) {
        T best = null;
        for (T e : values) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    /** Icons are not drawn by this stand-in. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Min and max are computed on demand from the entries, so there is nothing to recompute. */
    public void calcMinMax() {
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }
}
