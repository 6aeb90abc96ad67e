// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public final AxisDependency axisDependency;
    public boolean drawZeroLine;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
