package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class PositiveDimensionFilter(
    private val upstream: FlowCollector<LocationPoint>
) : FlowCollector<LocationPoint> {
    override suspend fun emit(value: LocationPoint) {
        // A point passes only when both bearing and altitude are non-zero; negative values pass
        // too.
        if (value.getBearing() != 0.0 && value.getAltitude() !=0.0) {
            upstream.emit(value)
        }
    }
}
