/*
 * Drops recorder states whose stateName is exactly "Initial State" and forwards every other state
 * unchanged.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class RecorderInitialStateFilter(private val upstream: FlowCollector<RecorderState>) : FlowCollector<RecorderState> {
    override suspend fun emit(value: RecorderState) {
        if (value.stateName != "Initial State") upstream.emit(value)
    }
}
