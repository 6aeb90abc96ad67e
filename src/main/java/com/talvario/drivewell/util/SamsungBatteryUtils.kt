package com.talvario.drivewell.util

import android.app.Activity
import android.os.Build
import com.talvario.drivewell.R
import com.talvario.sdk.util.BatteryOptimizationUtils

class SamsungBatteryUtils {
    companion object {
        /**
         * Checks that the device is a Samsung device + on OS version P (API 28) or higher
         * and that the app is not yet exempt from battery optimization
         */
        private fun isBatteryOptimizationCheckEnabled(activity: Activity): Boolean =
            Build.MANUFACTURER.equals("samsung", ignoreCase = true) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                !isAppBatteryOptimizationDisabled(activity)

        /**
         * Checks that battery usage (specifically battery optimization) is disabled for the app
         */
        @JvmStatic
        fun isAppBatteryOptimizationDisabled(activity: Activity) =
            BatteryOptimizationUtils.getIsIgnoringBatteryOptimizations(activity)?.takeIf { it } != null

        /**
         * Provide a flag to show the battery lockout screen if the remote flag is enabled
         * and the device is susceptible to battery restrictions.
         */
        @JvmStatic
        fun shouldShowBatteryLockoutScreen(activity: Activity): Boolean {
            // Each screen has its own remote key and its own bundled boolean resource.
            val isFlagEnabled = ConfigUtils.isConfigEnabled(
                activity,
                activity.resources.getString(R.string.KEY_ENABLE_SAMSUNG_BATTERY_LOCKOUT),
                R.bool.enable_show_unrestricted_dialog,
            )

            // The flag is checked first, so the device check runs only when it is on. A null
            // answer from getIsIgnoringBatteryOptimizations counts as not exempt, so the screen
            // can still show.
            return isFlagEnabled && isBatteryOptimizationCheckEnabled(activity)
        }

        /**
         * Provide a flag to show the battery optimization screen if the remote flag is enabled
         * and the device is susceptible to battery restrictions.
         */
        @JvmStatic
        fun shouldShowBatteryOptimizationScreen(activity: Activity): Boolean {
            val isFlagEnabled = ConfigUtils.isConfigEnabled(
                activity,
                activity.resources.getString(R.string.KEY_ENABLE_SAMSUNG_BATTERY_OPTIMIZATION),
                R.bool.enable_samsung_optimized_battery_screen,
            )

            // Uses the same device check as the lockout screen, so both methods return true when
            // both flags are on.
            return isFlagEnabled && isBatteryOptimizationCheckEnabled(activity)
        }
    }
}
