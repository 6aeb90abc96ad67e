/*
 * Turns each configuration map into one boolean. It emits true only when wakeup_always_foreground
 * is false and wakeup_bluetooth_connectivity is true.
 */
package app.sensor

import app.util.asBooleanOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class WakeupConfigCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        // When asBooleanOrNull yields null, for a missing or unreadable value, the key counts as
        // true. An empty map therefore emits false.
        val alwaysForeground = value["wakeup_always_foreground"].asBooleanOrNull() ?: true
        val bluetooth = value["wakeup_bluetooth_connectivity"].asBooleanOrNull() ?: true
        downstream.emit(!alwaysForeground && bluetooth)
    }
}
