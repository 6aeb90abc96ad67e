/*
 * Checks each incoming LocationFix against a fixed geofence center and radius, and emits a
 * GeofenceData downstream only when the fix is confidently outside the circle. Fixes that are too
 * inaccurate to judge, and fixes that may still be inside, emit nothing, so each fix yields at
 * most one event.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData
import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceExitDetector(
    private val collector: GeofenceCollector,
    private val geofenceConfig: GeofenceConfiguration,
    private val geofenceCenter: LocationFix,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        value as LocationFix
        // Use this location fix to check if we have crossed outside of the geofence.
        // Event should be non-null only if we're sure we're outside the geofence.
        val event: GeofenceData? = when {
            // Only analyze conclusive data points.
            value.accuracy > 50f -> {
                null
            }

            // Exit needs the distance to exceed the radius plus the accuracies of both fixes, so
            // positional uncertainty cannot cause a false exit. For example, radius 100, center
            // accuracy 20 and fix accuracy 30 give a threshold of 150: a fix 160 away exits, and
            // one 140 away does not.
            value.distanceTo(geofenceCenter) >
                geofenceConfig.circularRadiusMeters +
                geofenceCenter.accuracy +
                value.accuracy
            -> {
                SdkLogger.instance
                    .logWarn(
                        collector.javaClass.simpleName,
                        "Manual geofence exit triggered",
                        emptyMap(),
                        null,
                    )
                collector.createGeofenceData(
                    geofenceConfig.requestId,
                    geofenceConfig.circularRadiusMeters,
                    geofenceCenter,
                    value,
                    "manual",
                    value.distanceTo(geofenceCenter),
                )
            }

            else -> {
                SdkLogger.instance
                    .logWarn(
                        collector.javaClass.simpleName,
                        "Received location point inside geofence",
                        emptyMap(),
                        null,
                    )
                null
            }
        }
        if (event != null) {
            downstream.emit(event)
        }
    }
}
