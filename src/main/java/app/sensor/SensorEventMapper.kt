/*
 * Builds quaternion data from a sensor event and tags it with the collector class it came from.
 */
package app.sensor

import android.hardware.SensorEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData

object SensorEventMapper {
    fun toQuaternionData(event: SensorEvent, collectorOrigin: kotlin.reflect.KClass<*>): QuaternionData {
        // values[0..2] feed x, y, z and values[3] feeds w, so the event needs at least four
        // values; tracking state and id are fixed.
        val data = QuaternionData(
            timestamp = event.timestamp,
            w = event.values[3],
            x = event.values[0],
            y = event.values[1],
            z = event.values[2],
            trackingState = "UNKNOWN",
            id = 0L
        )
        data.collectorOrigin = collectorOrigin
        return data
    }
}
