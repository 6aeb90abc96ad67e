package app.sensor

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowAdapter] mode 0: passes on the trigger events ([TimeSource], whose count is the sensor type)
 * of one sensor type.
 */
internal class IndexedCollector(
    private val downstream: FlowCollector<Any?>,
    private val sensorType: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as TimeSource).count == sensorType) downstream.emit(value)
    }
}

/**
 * [FlowAdapter] mode 1: passes on the android sensor events of one sensor type.
 */
internal class CountedCollector(
    private val downstream: FlowCollector<Any?>,
    private val sensorType: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as android.hardware.SensorEvent).sensor?.type == sensorType) downstream.emit(value)
    }
}
