/*
 * Maps each Intent to a HeartbeatTrigger through SensorFlowHolder and forwards only non-null
 * results, so intents that yield no trigger are dropped.
 */
package app.sensor

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class IntentMappingCollector(
    val downstream: FlowCollector<Any?>,
    val intentMapper: SensorFlowHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val trigger: HeartbeatTrigger? = SensorFlowHolder.heartbeatFromIntent(intentMapper, value as Intent)
        if (trigger != null) {
            downstream.emit(trigger)
        }
    }
}
