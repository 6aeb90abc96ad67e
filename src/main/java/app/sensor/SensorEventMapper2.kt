package app.sensor

import android.hardware.SensorEvent
import kotlinx.coroutines.flow.FlowCollector

class SensorEventMapper2(
    private val collector: FlowCollector<SensorData>,
    private val sensorConverter: (SensorEvent) -> SensorData,
) : FlowCollector<SensorEvent> {
    /**
     * Converts each event and forwards it in order; a throwing converter stops the flow.
     */
    override suspend fun emit(value: SensorEvent) {
        val data = sensorConverter.invoke(value)
        collector.emit(data)
    }
}
