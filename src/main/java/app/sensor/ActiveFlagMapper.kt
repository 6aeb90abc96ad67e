/*
 * Forwards each configured state's isDriving flag to the wrapped Boolean collector.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class ActiveFlagMapper(private val upstream: FlowCollector<Boolean?>) : FlowCollector<ConfiguredState> {
    override suspend fun emit(value: ConfiguredState) {
        upstream.emit(value.isDriving)
    }
}
