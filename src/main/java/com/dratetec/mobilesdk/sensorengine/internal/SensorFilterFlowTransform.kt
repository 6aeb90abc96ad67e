package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorFilterProcessor
import kotlinx.coroutines.flow.onEach
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Lambda

internal class SensorFilterFlowTransform(
    val processor: SensorFilterProcessor,
) : Lambda<Flow<Any?>>(1), (Flow<Any?>) -> Flow<Any?> {        override fun invoke(upstream: Flow<Any?>): Flow<Any?> {
        // Wraps the upstream in a stage built from BaseDataSaver, with a fresh instance for each
        // flow it is applied to.
        return upstream.onEach { BaseDataSaver(processor).invoke(it as BaseData) }
    }
    }
