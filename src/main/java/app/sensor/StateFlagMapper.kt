/*
 * Maps each RecorderState to its isForeground flag and forwards that Boolean downstream.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class StateFlagMapper(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<RecorderState> {
    override suspend fun emit(value: RecorderState) {
        downstream.emit(value.isForeground)
    }
}
