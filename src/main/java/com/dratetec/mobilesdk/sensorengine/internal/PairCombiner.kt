/*
 * Suspend function that unpacks a state change and configured mode and joins them with the
 * location request state into CollectorParams, in that order. The arity and completion arguments
 * are ignored.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorParams
import app.sensor.ConfiguredMode
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition as DrivingStateChange
import app.sensor.LocationRequestState

internal class PairCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Pair<DrivingStateChange, ConfiguredMode>, LocationRequestState) -> CollectorParams {
    override suspend fun invoke(
        pair: Pair<DrivingStateChange, ConfiguredMode>,
        source: LocationRequestState,
    ): CollectorParams {
        val (state, config) = pair
        return CollectorParams(
            state,
            config,
            source,
        )
    }
}
