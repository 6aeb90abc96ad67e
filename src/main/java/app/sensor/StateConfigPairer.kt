/*
 * Pairs every incoming state snapshot with the one ConfiguredMode given at construction and emits
 * the pair, so each pair carries the same config.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition as StateSnapshot

class StateConfigPairer(
    private val collector: FlowCollector<Pair<StateSnapshot, ConfiguredMode>>,
    private val config: ConfiguredMode,
) : FlowCollector<StateSnapshot> {
    override suspend fun emit(value: StateSnapshot) {
        collector.emit(value to config)
    }
}
