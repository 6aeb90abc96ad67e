/*
 * Adapts raw SensorEvents for a BaseData collector by passing each through the supplied converter
 * and emitting the result; converter exceptions are not caught here.
 */
package app.sensor

import android.hardware.SensorEvent
import kotlinx.coroutines.flow.FlowCollector
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

class SensorEventMappingCollector(
    private val collector: FlowCollector<BaseData>,
    private val sensorConverter: (SensorEvent) -> BaseData,
) : FlowCollector<SensorEvent> {
    override suspend fun emit(value: SensorEvent) {
        val data = sensorConverter.invoke(value)
        collector.emit(data)
    }
}
