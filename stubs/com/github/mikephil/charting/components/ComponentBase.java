// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// only the members the app's chart code uses; public fields stand for the library's settings.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float textSize = 10f;
    public int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Size in dp; kept in pixels. */
    public void setTextSize(float size) {
        textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(size);
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
