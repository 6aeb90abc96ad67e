/*
 * Forwards each location fix, nulls included, into the owner's sharedUpdates unchanged, with no
 * filtering or mapping here.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FusedLocationSource
import app.sensor.LocationFix as LocationPoint
import kotlinx.coroutines.flow.FlowCollector

internal class EmitPassthrough(
    private val owner: FusedLocationSource
) : FlowCollector<LocationPoint?> {
    override suspend fun emit(value: LocationPoint?) {
        owner.sharedUpdates.emit(value)
    }
}
