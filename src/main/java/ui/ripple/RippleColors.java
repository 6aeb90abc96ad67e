/*
 * Helpers for ripple colours: sanitizeColor turns a null list into a transparent one and, on API
 * 27 and below, logs a warning when the default colour is transparent but the enabled-pressed
 * colour is not. isInteractive decides whether a view state set is enabled and also focused,
 * pressed or hovered. The state arrays are shared public constants, so callers must not modify
 * them.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/**
 * Utilities for calculating ripple colors based on a ColorStateList
 */
public abstract class RippleColors {

    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_PRESSED =
            new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED =
            new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    /**
     * Log tag taken from the simple class name.
     */
    public static final String TAG = RippleColors.class.getSimpleName();

    public static ColorStateList sanitizeColor(ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // O_MR1 is API 27, so API 28 and above return the list untouched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // the transparent default color is only reported up to O_MR1
            return color;
        }

        // The fallback 0 counts an unmatched enabled-pressed state as transparent; either way the
        // colour is only warned about, never changed.
        if (Color.alpha(color.getDefaultColor()) == 0
                && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
                    + " ripple animations.");
        }

        return color;
    }

    public static boolean isInteractive(int[] stateSet) {
        boolean enabled = false;
        boolean interactive = false;
        // Order does not matter: {enabled, pressed} gives true, {pressed} alone gives false for
        // lack of enabled, and an empty array gives false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }
}
