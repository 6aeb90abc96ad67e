/*
 * Passes on only recorded locations tagged with stream C; locations from any other stream, or with
 * a null stream id, never reach the wrapped collector.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream
import kotlinx.coroutines.flow.FlowCollector

class RecordedLocationFilter(private val collector: FlowCollector<RecordedLocationData>) : FlowCollector<RecordedLocationData> {
    override suspend fun emit(value: RecordedLocationData) {
        if (value.streamId == RecordedLocationStream.C) {
            collector.emit(value)
        }
    }
}
