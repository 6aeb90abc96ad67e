package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.DrivingStateFlowProvider
import app.sensor.RecordingStartStopEmitter

suspend fun Flow<Any?>.collectWithTransform(collector: FlowCollector<Any?>, transformer: DrivingStateFlowProvider) {
        // Suspends until the upstream completes or fails, using a fresh RecordingStartStopEmitter
        // per call.
        collect(RecordingStartStopEmitter(collector, transformer))
    }
