/*
 * Passes ConfiguredState values downstream, except those whose stateName equals "Initial State",
 * which are dropped silently.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class NonInitialStateFilter(
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as ConfiguredState).stateName != "Initial State") {
            this.downstream.emit(value)
        }
    }
}
