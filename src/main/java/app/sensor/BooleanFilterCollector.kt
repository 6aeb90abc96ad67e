/*
 * Passes only true values on to the downstream collector and drops every false emission.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
