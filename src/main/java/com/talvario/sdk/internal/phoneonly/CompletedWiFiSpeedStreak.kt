/*
 * Pairs a BSSID with the speed streak type recorded for it.
 */
package com.talvario.sdk.internal.phoneonly

data class CompletedWiFiSpeedStreak(
    val bssid: BSSID,
    val streakType: WiFiSpeedStreakType,
)
