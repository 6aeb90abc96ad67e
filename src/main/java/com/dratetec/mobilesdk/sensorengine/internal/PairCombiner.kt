package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorParams
import app.sensor.ConfiguredMode
import app.sensor.DrivingStateChange
import app.sensor.LocationRequest2

internal class PairCombiner {
    fun combine(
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
