/*
 * Maps each recorder state to its isDriving flag and emits that Boolean upstream.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class RecordingActiveEmitter(private val upstream: FlowCollector<Boolean>) : FlowCollector<RecorderState> {
    override suspend fun emit(value: RecorderState) {
        upstream.emit(value.isDriving)
    }
}
