/*
 * Forwards the map's sensorflow_config_json string downstream, or "{}" when that entry is absent
 * or not a string.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class SensorEmitter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        val payload = value.let { it["sensorflow_config_json"] as? String } ?: "{}"
        downstream.emit(payload)
    }
}
