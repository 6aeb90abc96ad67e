/*
 * Passes on only recorded locations from stream B, plus those with no stream id at all; any other
 * stream is dropped before reaching the wrapped collector.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream
import kotlinx.coroutines.flow.FlowCollector

class StandardLocationFilter(private val collector: FlowCollector<RecordedLocationData>) : FlowCollector<RecordedLocationData> {
    override suspend fun emit(value: RecordedLocationData) {
        if (value.streamId == RecordedLocationStream.B || value.streamId == null) {
            collector.emit(value)
        }
    }
}
