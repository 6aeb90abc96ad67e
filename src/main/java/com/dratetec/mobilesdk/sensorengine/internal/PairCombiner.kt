package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorParams
import app.sensor.ConfiguredMode
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition as DrivingStateChange
import app.sensor.LocationRequest2

internal class PairCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Pair<DrivingStateChange, ConfiguredMode>, LocationRequest2) -> CollectorParams {
    override suspend fun invoke(
        pair: Pair<DrivingStateChange, ConfiguredMode>,
        source: LocationRequest2,
    ): CollectorParams {
        // The pair's first and second values become the state and the mode, in that order.
        val (state, config) = pair
        return CollectorParams(
            state,
            config,
            source,
        )
    }
}
