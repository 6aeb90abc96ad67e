package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.Flow
import app.sensor.AbstractDataProcessor
import app.sensor.TransformingFlow2

class UpstreamOperatorFactory(private val transform: AbstractDataProcessor) : (Flow<Any?>) -> TransformingFlow2 {
        override fun invoke(upstream: Flow<Any?>): TransformingFlow2 {
            // Every upstream gets a new TransformingFlow2 sharing the same transform and the fixed
            // argument 4.
            return TransformingFlow2(upstream, transform, 4)
        }
    }
