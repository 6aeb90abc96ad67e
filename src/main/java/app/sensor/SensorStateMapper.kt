/*
 * Reduces each playback state to a boolean, true only for IdleEvent instances, and forwards it
 * downstream.
 */
package app.sensor

import app.network.IdleEvent
import app.network.SensorPlaybackState
import kotlinx.coroutines.flow.FlowCollector

class SensorStateMapper(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<SensorPlaybackState> {
    override suspend fun emit(value: SensorPlaybackState) {
        val idle = value is IdleEvent
        downstream.emit(idle)
    }
}
