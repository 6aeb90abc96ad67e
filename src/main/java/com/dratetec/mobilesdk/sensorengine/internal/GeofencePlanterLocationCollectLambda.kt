package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DeviceIdDataStoreImpl as GeofencePlanter
import app.sensor.SlowSpeedFilter
import app.sensor.TaggedFlowCollector

internal class GeofencePlanterLocationCollectLambda(private val planter: GeofencePlanter) {
    suspend operator fun invoke() {
        val updates = planter.locationManagerWrapper.observeUpdates()
        // Suspends as long as updates arrive; each one passes SlowSpeedFilter before the tagged
        // collector.
        updates.collect(SlowSpeedFilter(TaggedFlowCollector(planter, 0)))
    }
}
