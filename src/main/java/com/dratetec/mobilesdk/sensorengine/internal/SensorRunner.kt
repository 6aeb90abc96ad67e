package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.distinctUntilChanged
import app.sensor.DeviceIdDataStoreImpl as GeofencePlanter
import androidx.datastore.core.m_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import app.sensor.WakeupConfigCollector2
import kotlinx.coroutines.flow.collectLatest

/** Combines the configuration and recording flows and collects them with `runWithErrorHandling`. */
private class SensorRunner(
    private val owner: GeofencePlanter
) {
    suspend fun run() {
        val configFlow = flow<Boolean> { owner.sdkConfiguration.stateFlow().collect(WakeupConfigCollector2(this)) }
        val settingsFlow = m_2(owner.recordingManager.recordingFlow, 19)
        val flow = combine(configFlow, settingsFlow, BooleanAndCombiner2()::invoke).distinctUntilChanged()

        // The name and descriptor must match GeofencePlanter.runWithErrorHandling(Boolean);
        // renaming or changing that method requires updating both strings.
        flow.collectLatest { owner.runWithErrorHandling(it) }
    }
}
