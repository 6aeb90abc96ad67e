package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.n_2
import app.sensor.EngineInitializer
import app.sensor.TransformingFlow2

internal class ChangeCollector(private val source: EngineInitializer) {
    /**
     * Suspends while the SDK configuration flow emits. Each value passes through TransformingFlow2
     * first.
     */
    suspend fun collect() =
        TransformingFlow2(source.sdkConfiguration.stateFlow(), source, 0).distinctUntilChanged()
            .collect(n_2(13, source))
}
