package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationTimeCollector
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationCollectorStartData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one start record tagged with this collector's class and both clock readings taken at emit
 * time.
 */
internal class LocationTimeStartEmitter(
    val collector: LocationTimeCollector,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {        override suspend operator fun invoke(flow: FlowCollector<Any?>) {
        // Wall-clock and elapsed times are read one after the other, so they describe the same
        // moment and can be matched later.
        val data = LocationCollectorStartData(
            LocationTimeCollector::class,
            collector.timeProvider.currentTimeMillis(),
            collector.timeProvider.elapsedRealtimeNanos(),
        )

        flow.emit(data)
    }
    }
