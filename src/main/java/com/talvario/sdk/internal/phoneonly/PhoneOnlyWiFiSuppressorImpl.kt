/*
 * Decides whether to suppress while the phone is on a WiFi network, using speed streaks recorded
 * on that network during earlier trips. Between startTrip and stopTrip, connection changes
 * gathered by runIn and speed samples from addSpeed open and close one streak at a time, keyed by
 * BSSID. Streaks that last long enough collect in a set, and stopTrip writes that set to the
 * vehicle WiFi store. shouldSuppress reads the stored type through a per-BSSID cache and answers
 * true only for a STATIONARY network outside the window after a geofence exit.
 */
package com.talvario.sdk.internal.phoneonly

import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow
import com.talvario.sdk.internal.wifi.WiFiConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class PhoneOnlyWiFiSuppressorImpl(
    private val connectionFlow: WiFiConnectionFlow,
    private val vehicleWiFiDb: PhoneOnlyVehicleWiFiDb,
) : PhoneOnlyWiFiSuppressor {
    companion object {
        /**
         * For this long after geofenceExit, shouldSuppress returns false whatever the network.
         */
        private val postExitWindowMillis = TimeUnit.MINUTES.toMillis(2)
        private val minStreakMillis = TimeUnit.MINUTES.toMillis(2)
        private const val TAG = "WiFiSup"
    }

    private var isRecording = false
    /**
     * Zero until geofenceExit is called, so Clock.now() minus it is far beyond the window and has
     * no effect.
     */
    private var lastGeofenceExitTime = 0L

    /**
     * Cache of the stored streak type for each wifi id
     */
    private val streakTypeByBssid = mutableMapOf<BSSID, WiFiSpeedStreakType?>()

    /**
     * The streak we're currently observing
     */
    private var currentStreak = WiFiSpeedStreak.emptyStreak
    /**
     * As a set, each BSSID and type pair is kept once per trip, and startStreak will not reopen a
     * pair already in it.
     */
    private val completedStreaks = mutableSetOf<CompletedWiFiSpeedStreak>()

    enum class SpeedStreakReason {
        SPEED_CHANGE,
        WIFI,
        TRIP_STOP
    }

    override fun isEnabled(): Boolean = true

    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            connectionFlow.state.collect { onConnectionStateChanged(it) }
        }
    }

    override fun shouldSuppress(): Boolean {
        // Don't suppress if geofence exit was recent
        if (Clock.now() - lastGeofenceExitTime <= postExitWindowMillis) {
            return false
        }
        // Don't suppress if not connected to wifi
        val state = connectionFlow.state.value.takeIf { it.isConnected } ?: return false

        // getOrPut treats a null value as missing, so a network with no stored type is looked up
        // again on every call; the cache is emptied in stopTrip so newly saved types are read on
        // the next trip.
        val type = streakTypeByBssid.getOrPut(state.bssid) {
            vehicleWiFiDb.getStreakType(state.bssid.value).apply {
                CLog.i(TAG, "shouldSuppress: id=${state.bssid} sp=$this")
            }
        }
        return type == WiFiSpeedStreakType.STATIONARY
    }

    private fun onConnectionStateChanged(state: WiFiConnectionState) {
        CLog.d(TAG, "onWiFiConnectionStateChanged isRecording=$isRecording state=$state")
        // Connection changes outside a trip are ignored.
        if (!isRecording) {
            return
        }
        if (!state.isConnected) {
            // Disconnecting from wifi ends the current streak
            endStreak(SpeedStreakReason.WIFI)
        } else {
            // Connecting to wifi starts a new stationary streak
            startStreak(WiFiSpeedStreakType.STATIONARY, state.bssid, SpeedStreakReason.WIFI)
        }
    }

    private fun startStreak(type: WiFiSpeedStreakType, bssid: BSSID, reason: SpeedStreakReason) {
        // If the pair is already complete, currentStreak is left as it was.
        if (CompletedWiFiSpeedStreak(bssid, type) !in completedStreaks) {
            currentStreak = WiFiSpeedStreak(bssid, Clock.now(), type)
            CLog.d(TAG, "Starting new streak $currentStreak, reason=$reason")
        }
    }

    private fun endStreak(reason: SpeedStreakReason) {
        currentStreak.takeIf { it.isActive }?.let { streak ->
            val duration = Clock.now() - streak.startTime
            // A MOVING streak also needs at least 60 matching samples; for example, 3 minutes with
            // 50 samples is discarded, while a STATIONARY streak needs only the 2 minutes.
            val valid = duration >= minStreakMillis &&
                    (streak.streakType != WiFiSpeedStreakType.MOVING || streak.count >= 60)
            if (valid) {
                val completed = CompletedWiFiSpeedStreak(streak.bssid, streak.streakType)
                completedStreaks.add(completed)
            }
            CLog.d(TAG, "Ending streak $streak due to $reason, valid=$valid")
            currentStreak = WiFiSpeedStreak.emptyStreak
        }
    }

    override fun clear() {
        vehicleWiFiDb.clear()
    }

    override fun addSpeed(speed: Float) {
        if (!isRecording) {
            return
        }
        // Classify the speed into a streak type
        val type = when {
            // For example, 3.0 is NONE and 4.02 is MOVING.
            speed < 1.79f -> WiFiSpeedStreakType.STATIONARY
            speed < 4.02f -> WiFiSpeedStreakType.NONE
            else -> WiFiSpeedStreakType.MOVING
        }

        // Bail if we're not connected to WiFi
        val state = connectionFlow.state.value.takeIf { it.isConnected } ?: return

        with(currentStreak) {
            if (isActive) {
                // A change of speed type ends the current streak
                if (streakType != type) {
                    // The sample that changes the type only ends the streak; the next sample
                    // starts the new one.
                    endStreak(SpeedStreakReason.SPEED_CHANGE)
                } else {
                    currentStreak = copy(count = count + 1)
                }
            } else {
                startStreak(type, state.bssid, SpeedStreakReason.SPEED_CHANGE)
            }
        }
    }

    override fun startTrip() {
        isRecording = true
        val state = connectionFlow.state.value.takeIf { it.isConnected }
        if (state != null) {
            // Being on WiFi at trip start counts as the start of a stationary streak on that
            // network.
            currentStreak = WiFiSpeedStreak(
                bssid = state.bssid,
                startTime = Clock.now(),
                streakType = WiFiSpeedStreakType.STATIONARY,
            )
        } else {
            currentStreak = WiFiSpeedStreak.emptyStreak
        }
        CLog.v(TAG, "startTrip streak=$currentStreak")
    }

    override fun stopTrip() {
        CLog.v(TAG, "stopTrip streak=$currentStreak")
        isRecording = false
        // Ending the open streak first lets it join completedStreaks before they are saved.
        endStreak(SpeedStreakReason.TRIP_STOP)

        for (streak in completedStreaks) {
            // If one BSSID finished both a STATIONARY and a MOVING streak, both are saved.
            vehicleWiFiDb.save(streak.bssid.value, streak.streakType)
        }

        if (completedStreaks.isNotEmpty()) {
            CLog.i(TAG, "stopTrip: saved: ${completedStreaks.joinToString(" ") {
                "${it.bssid}:${it.streakType}"
            }}")
        } else {
            CLog.i(TAG, "stopTrip: empty")
        }

        // Per-trip state is reset so the next trip starts with no streaks, no cached types and no
        // exit window.
        completedStreaks.clear()
        streakTypeByBssid.clear()
        lastGeofenceExitTime = 0
    }

    override fun geofenceExit() {
        lastGeofenceExitTime = Clock.now()
    }
}
