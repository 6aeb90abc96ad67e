/*
 * Passes on only fixes whose bearing and altitude are both nonzero; a fix with either one exactly
 * zero is dropped.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class PositiveDimensionFilter(
    private val upstream: FlowCollector<LocationFix>
) : FlowCollector<LocationFix> {
    override suspend fun emit(value: LocationFix) {
        if (value.getBearing() != 0f && value.getAltitude() != 0.0) {
            upstream.emit(value)
        }
    }
}
