/*
 * Forwards each RecorderState downstream as its stateName string, one string per state received.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class EventStringFlowMapper(
    private val downstream: FlowCollector<String>,
) : FlowCollector<RecorderState> {

    override suspend fun emit(value: RecorderState) {
        downstream.emit(value.stateName)
    }
}
