/*
 * Maps each settings map to one Boolean read from "wakeup_always_foreground", emitting true when
 * the key is absent or asBooleanOrNull yields null.
 */
package app.sensor

import app.util.asBooleanOrNull
import kotlinx.coroutines.flow.FlowCollector

class WakeupForegroundMapper(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        val backgroundOnly = value["wakeup_always_foreground"].asBooleanOrNull() ?: true

        upstream.emit(backgroundOnly)
    }
}
