package app.sensor

import app.network.IdleEvent
import app.network.SensorEvent2
import kotlinx.coroutines.flow.FlowCollector

class SensorStateMapper(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<SensorEvent2> {
    override suspend fun emit(value: SensorEvent2) {
        // Emits true only for IdleEvent; all other events map to false.
        val idle = value is IdleEvent
        downstream.emit(idle)
    }
}
