/*
 * Adapts a PlantingState flow into a Boolean flow, emitting true downstream only when the state
 * equals Planting.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.GeofenceState as PlantingState
import kotlinx.coroutines.flow.FlowCollector

internal class PlantingFlowMapper(
    private val downstream: FlowCollector<Boolean>,
    private val stateHolder: SessionStateSync
) : FlowCollector<PlantingState> {
    override suspend fun emit(value: PlantingState) {
        downstream.emit(value == PlantingState.Planting)
    }
}
