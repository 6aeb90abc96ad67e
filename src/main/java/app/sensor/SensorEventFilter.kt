/*
 * Passes downstream only sensor events whose sensor type equals the configured type; all other
 * events are silently dropped.
 */
package app.sensor

import android.hardware.SensorEvent
import kotlinx.coroutines.flow.FlowCollector

class SensorEventFilter(
    private val downstream: FlowCollector<Any?>,
    private val sensorType: Int
) : FlowCollector<SensorEvent> {
    override suspend fun emit(value: SensorEvent) {
        val event = value
        if (event.sensor.type == sensorType) downstream.emit(event)
    }
}
