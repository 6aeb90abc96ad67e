// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the chart's description label, only switched on or off here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "";
}
