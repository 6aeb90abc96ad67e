/*
 * Maps each upstream value to its stateName; any value that is not a ConfiguredState fails the
 * cast with ClassCastException.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class FieldMappingCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val configuredState = value as ConfiguredState
        downstream.emit(configuredState.stateName)
    }
}
