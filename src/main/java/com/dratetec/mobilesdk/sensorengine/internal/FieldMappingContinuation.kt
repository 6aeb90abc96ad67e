/*
 * Passes each location fix, null included, straight to the FieldMappingCollector's own emit
 * without changing it.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FieldMappingCollector
import app.sensor.LocationFix as LocationPoint
import kotlinx.coroutines.flow.FlowCollector

internal class FieldMappingContinuation(
    private val owner: FieldMappingCollector
) : FlowCollector<LocationPoint?> {
    override suspend fun emit(value: LocationPoint?) {
        owner.emit(value)
    }
}
