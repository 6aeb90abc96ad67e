/*
 * Wraps an upstream flow and picks a collector by mode each time it is collected. Modes 0 and 1
 * hand the downstream collector and count to two separate collector types, and any other mode
 * drops the first count values.
 */
package app.sensor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowAdapter(
    private val upstream: Flow<Any?>,
    private val count: Int,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> upstream.collect(IndexedCollector(collector, count))
            1 -> upstream.collect(CountedCollector(collector, count))
            else -> {
                // With count 2, the values a, b and c produce only c. The counter stops growing
                // once it reaches count, and a count of zero or less lets every value through.
                var skipped = 0
                upstream.collect { value ->
                    if (skipped >= count) collector.emit(value) else ++skipped
                }
            }
        }
    }
}
