/*
 * Forwards only the Planting engine state to the wrapped collector; every other state is dropped
 * without notice.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.GeofenceState as EngineState
import kotlinx.coroutines.flow.FlowCollector

class PlantingStateFilter(private val collector: FlowCollector<EngineState>) : FlowCollector<EngineState> {
    override suspend fun emit(value: EngineState) {
        if (value == EngineState.Planting) {
            collector.emit(value)
        }
    }
}
