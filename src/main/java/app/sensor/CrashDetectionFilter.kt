/*
 * Reads the crash-detection entry from each emitted map and sends it on as a Boolean, defaulting
 * to true when the lookup yields null.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector
import app.util.asBooleanOrNull

internal class CrashDetectionFilter(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            @Suppress("UNCHECKED_CAST")
            (value as Map<String, Any>)["pablo_crash_detection_enabled"].asBooleanOrNull()
                ?: true
        )
    }
}
