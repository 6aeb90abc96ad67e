/*
 * Emits the isDriving flag of every recorder state it receives to the upstream collector.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class RecordingFlagEmitter(private val upstream: FlowCollector<Boolean>) : FlowCollector<RecorderState> {
    override suspend fun emit(value: RecorderState) {
        upstream.emit(value.isDriving)
    }
}
