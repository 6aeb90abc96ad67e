package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts recorded location samples into LocationPoint values, converting each one before passing
 * it downstream.
 */
class LocationFlowMapper(
    private val downstream: FlowCollector<LocationPoint>,
    private val locationConverter: ConverterFlowSource,
) : FlowCollector<RecordedLocationData> {

    override suspend fun emit(value: RecordedLocationData) {
        downstream.emit(locationConverter.converter.convert(value))
    }
}
