/*
 * Wraps each TelephoneEvent in a TelephoneTuple stamped with the current timestamp from the
 * session holder's filter-engine time provider. Downstream collectors therefore receive
 * time-tagged telephone events.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.TelephoneTuple
import kotlinx.coroutines.flow.FlowCollector

internal class TelephoneEventMapper(
    private val downstream: FlowCollector<TelephoneTuple>,
    private val sessionHolder: SensorTimeoutFlow
) : FlowCollector<TelephoneTuple.TelephoneEvent> {
    override suspend fun emit(value: TelephoneTuple.TelephoneEvent) {
        downstream.emit(TelephoneTuple(
            sessionHolder.filterEngineTimeProvider.timestamp,
            value
        ))
    }
}
