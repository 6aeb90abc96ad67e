package com.dratetec.mobilesdk.sensorengine.internal

import X1.CoroutineDelayHelper
import androidx.datastore.core.n_2
import app.sensor.EngineInitializer
import app.sensor.TransformingFlow2

internal class ChangeCollector(private val source: EngineInitializer) {
    /**
     * Suspends while the SDK configuration flow emits. Each value passes through TransformingFlow2
     * first.
     */
    suspend fun collect() =
        CoroutineDelayHelper.wrapFlow(TransformingFlow2(source.getSdkConfiguration().asFlow(), source, 0))
            .collect(n_2(13, source))
}
