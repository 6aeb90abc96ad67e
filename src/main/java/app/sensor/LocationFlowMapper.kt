package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts recorded location samples into LocationFix values, converting each one before passing
 * it downstream.
 */
class LocationFlowMapper(
    private val downstream: FlowCollector<LocationFix>,
    private val locationConverter: ConverterFlowSource,
) : FlowCollector<RecordedLocationData> {

    override suspend fun emit(value: RecordedLocationData) {
        downstream.emit(locationConverter.converter.toLocationState(value))
    }
}
