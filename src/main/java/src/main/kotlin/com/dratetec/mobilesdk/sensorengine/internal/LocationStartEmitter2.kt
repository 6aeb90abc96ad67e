package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationTimeCollector
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationCollectorStartData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one start record tagged with this collector's class and both clock readings taken at emit
 * time.
 */
internal class LocationStartEmitter2(
    val collector: LocationTimeCollector,
) {        suspend operator fun invoke(flow: FlowCollector<Any?>) {
        // Wall-clock and elapsed times are read one after the other, so they describe the same
        // moment and can be matched later.
        val data = LocationCollectorStartData(
            LocationTimeCollector::class,
            collector.timeProvider.wallClockMillis(),
            collector.timeProvider.elapsedMillis(),
        )

        flow.emit(data)
    }
    }
