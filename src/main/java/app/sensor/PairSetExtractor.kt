/*
 * Forwards the second element of each pair, cast to a Set, to the upstream collector.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class PairSetExtractor(private val upstream: FlowCollector<Set<*>>) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        upstream.emit(value.second as Set<*>)
    }
}
