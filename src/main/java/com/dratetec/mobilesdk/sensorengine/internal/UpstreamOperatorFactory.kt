package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.Flow
import app.sensor.AbstractDataProcessor
import app.sensor.MultiOperatorFlow

class UpstreamOperatorFactory(private val transform: AbstractDataProcessor) : (Flow<Any?>) -> MultiOperatorFlow {
        override fun invoke(upstream: Flow<Any?>): MultiOperatorFlow {
            // Every upstream gets a new MultiOperatorFlow sharing the same transform and the fixed
            // argument 4.
            return MultiOperatorFlow(upstream, transform, 4)
        }
    }
