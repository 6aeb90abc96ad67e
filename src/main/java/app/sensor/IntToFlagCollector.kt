/*
 * Turns numeric values into LocationRequestState events that are true only when toInt is positive.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class IntToFlagCollector(
    private val downstream: FlowCollector<LocationRequestState>
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // For example 0.9 truncates to 0 and gives false.
        val newState = value.toInt() > 0
        val event = LocationRequestState(newState)

        downstream.emit(event)
    }
}
