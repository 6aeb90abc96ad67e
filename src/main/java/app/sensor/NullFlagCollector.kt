/*
 * Emits true downstream when the upstream session info is null and false otherwise; any other
 * value type fails the cast.
 */
package app.sensor

import app.network.SessionInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NullFlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as SessionInfo? == null)
    }
}
