/*
 * Holds a streak for one BSSID with its start time, type and count, and emptyStreak returns one
 * shared placeholder.
 */
package com.talvario.sdk.internal.phoneonly

data class WiFiSpeedStreak(
    val bssid: BSSID,
    val startTime: Long,
    val streakType: WiFiSpeedStreakType,
    val count: Int = 0
) {

    companion object {
        private val EMPTY = WiFiSpeedStreak(BSSID(""), -1L, WiFiSpeedStreakType.NONE)

        val emptyStreak: WiFiSpeedStreak
            get() = EMPTY
    }
}
