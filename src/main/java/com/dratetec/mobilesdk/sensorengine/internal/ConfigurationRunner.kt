package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActivityTransitionManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import app.sensor.WakeupConfigFlow
import app.sensor.RecorderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal suspend fun ActivityTransitionManager.runConfiguration() {
    // Reruns with the latest pair of configuration and recorder-state flags; collectLatest cancels a
    // stale run when a new distinct pair arrives.
    combine(
        flow<Boolean> { sdkConfiguration.stateFlow().collect(WakeupConfigFlow(this)) },
        (recordingManager.recordingFlow as Flow<RecorderState>).map { !it.isForeground },
        WakeupFlagsAndCombiner()::invoke,
    ).distinctUntilChanged().collectLatest {
        wakeupAndCollect(it)
    }
}
