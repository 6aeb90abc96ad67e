/*
 * Maps each configuration map it receives to a restart flag and emits that flag downstream.
 */
package app.sensor

import app.util.asBooleanOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceWakeupConfigCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Map<String, Any?>> {

    override suspend fun emit(value: Map<String, Any?>) {
        // When asBooleanOrNull yields null both settings default to true, so the flag is true only
        // when wakeup_always_foreground is explicitly false and wakeup_geofence is true or absent.
        val hasForegroundServiceRunning = !(value["wakeup_always_foreground"].asBooleanOrNull() ?: true)
        val isGeofenceEnabled = value["wakeup_geofence"].asBooleanOrNull() ?: true

        val shouldRestart = hasForegroundServiceRunning && isGeofenceEnabled

        downstream.emit(shouldRestart)
    }
}
