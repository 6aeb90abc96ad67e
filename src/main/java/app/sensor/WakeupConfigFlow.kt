/*
 * Reads two wakeup flags from each upstream map and emits the resulting doNotSleep flag.
 */
package app.sensor

import app.util.asBooleanOrNull
import app.util.orTrue

import kotlinx.coroutines.flow.FlowCollector

internal class WakeupConfigFlow(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a map fails this cast.
        val map = value as Map<*, *>

        // The foreground flag is inverted, so doNotSleep is true only when that flag resolves to
        // false and the activity recognition flag resolves to true.
        val doNotSleep = !map["wakeup_always_foreground"].asBooleanOrNull().orTrue() and
                map["wakeup_activity_recognition"].asBooleanOrNull().orTrue()

        downstream.emit(doNotSleep)
    }

}
