/*
 * Emits each configured state's isForeground flag to the wrapped Boolean collector, nothing else.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class EnabledFlagMapper(
    private val upstream: FlowCollector<Boolean?>
) : FlowCollector<ConfiguredState> {

    override suspend fun emit(value: ConfiguredState) {
        upstream.emit(value.isForeground)
    }
}
