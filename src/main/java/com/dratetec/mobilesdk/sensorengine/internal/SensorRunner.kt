package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.distinctUntilChanged
import app.sensor.DeviceIdDataStoreImpl as GeofencePlanter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import app.sensor.GeofenceWakeupConfigCollector
import kotlinx.coroutines.flow.collectLatest

/** Combines the configuration and recording flows and collects them with `addGeofences`. */
private class SensorRunner(
    private val owner: GeofencePlanter
) {
    suspend fun run() {
        val configFlow = flow<Boolean> { owner.sdkConfiguration.stateFlow().collect(GeofenceWakeupConfigCollector(this)) }
        val settingsFlow = (owner.recordingManager.recordingFlow as kotlinx.coroutines.flow.Flow<app.sensor.RecorderState>).map { !it.isForeground }
        val flow = combine(configFlow, settingsFlow, WakeupFlagsAndCombiner()::invoke).distinctUntilChanged()

        // addGeofences plants (true) or removes (false) with retries, the same call
        // BooleanSuspendFunctionRef makes.
        flow.collectLatest { owner.addGeofences(it) }
    }
}
