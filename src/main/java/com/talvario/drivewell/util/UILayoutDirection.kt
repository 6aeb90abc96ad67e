/*
 * Reports right-to-left layout only when the default locale is RTL, a boolean resource enables it,
 * and the default language is "ar"; if any one fails, the result is false.
 */
package com.talvario.drivewell.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.talvario.drivewell.R
import java.util.Locale

class UILayoutDirection {

    companion object {
        @JvmStatic
        fun isRTL(context: Context): Boolean {
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                    && context.resources.getBoolean(R.bool.isUILayoutDirectionEnabled)
                    && Locale.getDefault().language.equals("ar")

        }
    }
}
