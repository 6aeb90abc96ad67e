package com.dratetec.mobilesdk.sensorengine.internal

import androidx.datastore.core.SensorEngineForwardingCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.sensor.ConfiguredState
import app.sensor.ConnectionStateMapper
import app.sensor.InitialStateFilter
import app.sensor.RecordingSessionController

// Collects the recording manager's state, skipping repeated keys, and forwards it
class DataStoreFlowCollector(
    private val sessionController: RecordingSessionController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = sessionController.recordingManager.recordingFlow as Flow<ConfiguredState>
        // Only states whose config differs from the previous one pass, so repeated states with
        // the same key are dropped before they reach the filter.
        val sharingModeStateFlow = stateFlow.distinctUntilChangedBy(FieldSelector)
        val dataStoreFlow = SensorEngineForwardingCollector(10, sessionController)
        val accumulated = ConnectionStateMapper(dataStoreFlow, sessionController)
        // This collect runs until the state flow completes or the scope is cancelled.
        sharingModeStateFlow.collect(InitialStateFilter(accumulated))
    }
}
