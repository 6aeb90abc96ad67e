/*
 * Turns each upstream RecorderState into a heartbeat from the holder; the state itself is not
 * read, and a null heartbeat emits nothing.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class LatestValueCollector(
    private val downstream: FlowCollector<Any>,
    private val source: SensorFlowHolder
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as RecorderState).run {
            source.heartbeatFromPermissionChange()?.run {
                downstream.emit(this)
            }
        }
    }
}
