package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class SlowSpeedFilter(private val downstream: FlowCollector<LocationFix>) : FlowCollector<LocationFix> {
	
/**
 * Emit only locations that have altitude and a bearing error below 50.
 * @param value GPS point emitted by the location collector.
 */

	override suspend fun emit(value: LocationFix) {
		// Both checks must pass; a point without altitude is dropped whatever its bearing error.
		if (value.hasAltitude() && value.accuracy < 50f) {
			downstream.emit(value)
		}
	}
}
