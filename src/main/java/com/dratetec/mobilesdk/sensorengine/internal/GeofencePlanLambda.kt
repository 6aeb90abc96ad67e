package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.GeofenceCollector
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationCollectorStartData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart action of a geofence plan: emits the geofence collector's start marker (wall-clock
 * start time and elapsed-realtime nanos) before any geofence or location event.
 */
class GeofencePlanLambda(
    private val collector: GeofenceCollector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        flow.emit(
            LocationCollectorStartData(
                GeofenceCollector::class,
                collector.timeProvider.currentTimeMillis(),
                collector.timeProvider.elapsedRealtimeNanos(),
            )
        )
    }
}
