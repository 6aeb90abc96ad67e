/*
 * Filters TimeSource values, forwarding only those whose count equals expectedValue and dropping
 * the rest without logging.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class MatchingValueCollector(
    private val downstream: FlowCollector<TimeSource>,
    private val expectedValue: Int
) : FlowCollector<TimeSource> {

    override suspend fun emit(value: TimeSource) {
        if (value.count == expectedValue) {
            downstream.emit(value)
        }
    }
}
