/*
 * Converts each recorded location into a location state with the source's converter and forwards
 * it downstream, one output per input with no filtering.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData
import kotlinx.coroutines.flow.FlowCollector

class LatestRecordedLocationMapper(
    private val downstream: FlowCollector<Any?>,
    private val locationConverter: ConverterFlowSource
) : FlowCollector<RecordedLocationData> {
    override suspend fun emit(value: RecordedLocationData) {
        val point = locationConverter.converter.toLocationState(value)
        downstream.emit(point)
    }
}
