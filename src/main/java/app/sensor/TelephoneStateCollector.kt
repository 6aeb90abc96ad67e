/*
 * Maps each numeric upstream value, truncated to Int, to a call state through the mapper and emits
 * that state; a non-numeric value throws on the cast.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.TelephoneTuple
import kotlinx.coroutines.flow.FlowCollector

class TelephoneStateCollector(
    private val upstream: FlowCollector<Any>,
    private val telephoneMapper: SensorTimeoutFlow
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val mappedEvent = telephoneMapper
            .toCallState((value as Number).toInt())
        upstream.emit(mappedEvent)
    }
}
