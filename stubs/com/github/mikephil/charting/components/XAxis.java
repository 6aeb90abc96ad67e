// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public boolean avoidFirstLastClipping;
    public XAxisPosition position = XAxisPosition.TOP;
    public float labelRotationAngle;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }
}
