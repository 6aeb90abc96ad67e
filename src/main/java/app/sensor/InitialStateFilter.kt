/*
 * Passes configured states through unchanged but drops any whose stateName equals "Initial State",
 * so upstream never sees that state.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class InitialStateFilter(
    private val upstream: FlowCollector<ConfiguredState>
) : FlowCollector<ConfiguredState> {

    override suspend fun emit(value: ConfiguredState) {
        if (value.stateName != "Initial State") {
            upstream.emit(value)
        }
    }
}
