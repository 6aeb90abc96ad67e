package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.SensorEngineForwardingCollector
import app.sensor.EngineInitializer
import app.sensor.TransformingFlow2

internal class ChangeCollector(private val source: EngineInitializer) {
    /**
     * Suspends while the SDK configuration flow emits. Each value passes through TransformingFlow2
     * first.
     */
    suspend fun collect() =
        TransformingFlow2(source.sdkConfiguration.stateFlow(), source, 0).distinctUntilChanged()
            .collect(SensorEngineForwardingCollector(13, source))
}
