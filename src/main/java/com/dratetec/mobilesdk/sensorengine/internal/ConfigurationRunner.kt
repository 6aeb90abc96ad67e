package com.dratetec.mobilesdk.sensorengine.internal

import androidx.datastore.core.m_2
import app.sensor.ActivityTransitionManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import app.sensor.WakeupConfigFlow

internal suspend fun ActivityTransitionManager.runConfiguration() {
    // Reruns with the latest pair of configuration and retry settings; collectLatest cancels a
    // stale run when a new distinct pair arrives.
    combine(
        flow<Boolean> { sdkConfiguration.stateFlow().collect(WakeupConfigFlow(this)) },
        m_2(retryConfiguration.settingsFlow(), 1),
        BooleanAndCombiner2()::invoke,
    ).distinctUntilChanged().collectLatest {
        wakeupAndCollect(it)
    }
}
