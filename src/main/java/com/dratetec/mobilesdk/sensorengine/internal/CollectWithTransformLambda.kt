/*
 * Collects a flow of session-state and number pairs by handing every pair to a
 * RecordingStartStopEmitter, which wraps the given downstream collector together with the
 * DrivingStateFlowProvider.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.StartStopSessionState
import app.sensor.DrivingStateFlowProvider
import app.sensor.RecordingStartStopEmitter

suspend fun Flow<Pair<StartStopSessionState, Number>>.collectWithTransform(collector: FlowCollector<Any?>, transformer: DrivingStateFlowProvider) {
        collect(RecordingStartStopEmitter(collector, transformer))
    }
