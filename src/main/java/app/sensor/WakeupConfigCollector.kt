package app.sensor

import app.util.LongHashing
import kotlinx.coroutines.flow.FlowCollector

internal class WakeupConfigCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        // A missing or non-boolean key defaults to true, so the output is true only when
        // always-foreground is explicitly false.
        val alwaysForeground = LongHashing.asBooleanOrNull(value["wakeup_always_foreground"]) ?: true
        val bluetooth = LongHashing.asBooleanOrNull(value["wakeup_bluetooth_connectivity"]) ?: true
        downstream.emit(!alwaysForeground && bluetooth)
    }
}
