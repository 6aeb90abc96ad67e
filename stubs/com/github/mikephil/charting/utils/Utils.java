// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// unit conversion helper.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {
    /** dp to pixels with the display density of the system resources. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
