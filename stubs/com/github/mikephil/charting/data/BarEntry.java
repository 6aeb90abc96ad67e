// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// one bar; a stacked bar keeps its parts in yVals and their sum as y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
