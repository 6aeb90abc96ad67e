/*
 * Builds a LocationData record from a location fix, mixing the fix's readings with current device
 * state: battery level, low-power mode, Wi-Fi, audio route and connection type. The collector
 * class and the fix are attached to the result after it is built.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import kotlin.math.abs

class LocationDataFactory(
    private val audioContextProvider: AudioRouteTypes,
    private val connectivityUtil: PhoneStateSource,
    private val batteryInfo: BatteryInfo,
    private val wifiInfo: EnabledCheck,
    private val timeProvider: SystemClockTimeProvider,
    private val buildMaster: BuildInfo
) {
    fun createLocationData(
        proxyFix: LocationFix,
        origin: kotlin.reflect.KClass<*>
    ): LocationData {
        val safeOsTime = proxyFix.time.let { capturedTime ->
            val currentTime = timeProvider.currentTimeMillis()
            val diff = abs(currentTime - capturedTime)

            // Example: a fix stamped two days behind the clock exceeds the limit, so the current
            // time feeds the time-zone offset; a fix one minute old keeps its own time.
            if (diff > SafeTimeOff) {
                currentTime // Jump in time detected
            } else {
                capturedTime
            }
        }

        val newLat = proxyFix.latitude
        val battery = batteryInfo.batteryLevel
        val accuracyMe = proxyFix.bearingAccuracy
        val jitterFactor = proxyFix.accuracy

        // Speed accuracy is kept only for a complete fix that also has positive speed accuracy,
        // nonzero latitude or accuracy under 10; otherwise -1 is stored, so an incomplete fix
        // always gives -1.
        val misc = LocationData(
            proxyFix.altitude,
            battery,

            proxyFix.bearing,
            jitterFactor,
            newLat,
            proxyFix.longitude,

            if (batteryInfo.isLowPower) 1 else 0,
            if (
                proxyFix.isComplete && ((proxyFix.speedAccuracy > 0.0) || (newLat != 0.0) || jitterFactor < 10.0f)
            ) proxyFix.speedAccuracy else -1.0f,

            proxyFix.provider ?: "UNKNOWN",
            proxyFix.elapsedNanos,

            timeProvider.timeZoneOffset(safeOsTime),
            proxyFix.verticalAccuracy,

            if (wifiInfo.isEnabled) 1 else 0,

            audioContextProvider.routeName,
            connectivityUtil.connectionType().name,
            "6.1.0",
            "UNKNOWN",
            0L
        )
        misc.collectorOrigin = origin
        misc.osLocation = proxyFix
        return misc
    }

    private companion object {
        const val SafeTimeOff = 86400000L // 24 * 60 * 60 * 1000L
    }
}
