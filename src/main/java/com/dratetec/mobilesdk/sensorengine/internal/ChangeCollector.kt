package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.SensorEngineForwardingCollector
import app.sensor.EngineInitializer
import app.sensor.MultiOperatorFlow

internal class ChangeCollector(private val source: EngineInitializer) {
    /**
     * Suspends while the SDK configuration flow emits. Each value passes through MultiOperatorFlow
     * first.
     */
    suspend fun collect() =
        MultiOperatorFlow(source.sdkConfiguration.stateFlow(), source, 0).distinctUntilChanged()
            .collect(SensorEngineForwardingCollector(13, source))
}
