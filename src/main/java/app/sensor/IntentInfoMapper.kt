/*
 * Adapts a flow of Intents into heartbeat triggers: each intent is parsed through
 * SensorFlowHolder, and only non-null results reach the downstream collector.
 */
package app.sensor

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class IntentInfoMapper(
    private val downstream: FlowCollector<HeartbeatTrigger>,
    private val parser: SensorFlowHolder,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        val trigger = SensorFlowHolder.heartbeatFromIntent(parser, value)
        if (trigger != null) {
            downstream.emit(trigger)
        }
    }
}
