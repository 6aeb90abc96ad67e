/*
 * Maps each Int to a Boolean that is true only when it exceeds zero.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveCountMapper(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(value > 0)
    }
}
