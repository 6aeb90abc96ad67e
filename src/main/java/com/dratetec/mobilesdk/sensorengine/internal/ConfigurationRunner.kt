package com.dratetec.mobilesdk.sensorengine.internal

import androidx.datastore.core.m_2
import app.sensor.ActivityTransitionManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ActivityTransitionManager.runConfiguration() {
    // Reruns with the latest pair of configuration and retry settings; collectLatest cancels a
    // stale run when a new distinct pair arrives.
    combine(
        m_2(sdkConfiguration.configurationFlow(), 26),
        m_2(retryConfiguration.settingsFlow(), 1),
        EnabledFlagsCombiner(),
    ).distinctUntilChanged().collectLatest {
        runWithErrorHandling(it)
    }
}
