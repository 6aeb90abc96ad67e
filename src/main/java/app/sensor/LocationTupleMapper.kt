/*
 * Converts each LocationFix into exactly one LocationTuple and emits it downstream. NaN bearing,
 * altitude and coordinates become 0.0. Each accuracy is kept only when its gating flag holds and
 * the value isn't NaN; otherwise it becomes -1.0f or null. The timestamp is clamped through the
 * location flow.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple
import kotlinx.coroutines.flow.FlowCollector

class LocationTupleMapper(
    private val downstream: FlowCollector<LocationTuple>,
    private val converter: LocationFlow,
) : FlowCollector<LocationFix> {
    /**
     * Example: a fix with NaN latitude and hasAccuracy() false emits latitude 0.0 and
     * horizontalAccuracy null. Both timestamp and elapsedTime come from the same clamped
     * value.time.
     */
    override suspend fun emit(value: LocationFix) {
        downstream.emit(
            LocationTuple(
                timestamp = converter.clampTimestamp(value.time),
                bearing = if (value.bearing.isNaN()) 0.0 else value.bearing.toDouble(),
                altitude = if (value.altitude.isNaN()) 0.0 else value.altitude,
                latitude = if (value.latitude.isNaN()) 0.0 else value.latitude,
                longitude = if (value.longitude.isNaN()) 0.0 else value.longitude,
                verticalAccuracy = if (value.hasAltitude() && !value.verticalAccuracy.isNaN()) value.verticalAccuracy else -1.0f,
                bearingAccuracy = if (value.hasSpeed() && !value.bearingAccuracy.isNaN()) value.bearingAccuracy else -1.0f,
                speedAccuracy = if (value.isComplete && !value.speedAccuracy.isNaN()) value.speedAccuracy else -1.0f,
                elapsedTime = converter.clampTimestamp(value.time),
                isMock = value.isMock,
                provider = value.provider.run {
                    // Any other provider name, including an unknown one, maps to NETLOC.
                    if (this == "gps") "GPSLOC" else if (this == "fused") "FUSED" else "NETLOC"
                },
                horizontalAccuracy = if (value.hasAccuracy() && !value.accuracy.isNaN()) value.accuracy.toDouble() else null,
                speed = if (value.hasSpeed() && !value.speed.isNaN()) value.speed.toDouble() else null,
                altitudeAccuracy = if (value.isValid && !value.verticalAccuracy.isNaN()) value.verticalAccuracy.toDouble() else null,
                elapsedRealtimeNanos = value.elapsedNanos,
            ),
        )
    }
}

/** The location flow's timestamp check: a time outside the valid window falls back to the engine clock. */
private fun LocationFlow.clampTimestamp(time: Long): Long = tupleConverter.clampTimestamp(time)
