// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the chart legend, only switched on or off here.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
