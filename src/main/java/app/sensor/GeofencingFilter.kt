/*
 * Passes on only the string UBI_GEOFENCING; a value that is not a String makes the cast throw.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class GeofencingFilter(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as String) == "UBI_GEOFENCING") upstream.emit(value)
    }
}
