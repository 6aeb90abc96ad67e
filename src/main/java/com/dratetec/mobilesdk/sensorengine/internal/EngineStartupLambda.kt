package com.dratetec.mobilesdk.sensorengine.internal

import config.ConfigKey
import app.sensor.CursorColumns
import app.sensor.SessionStateSync
import kotlinx.coroutines.flow.FlowCollector

internal class EngineStartupLambda(private val sessionStateSync: SessionStateSync) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        with(sessionStateSync) {
            // Fetch unless enabled and bit 0x40000000 is set in the looked-up value
            if (
                !buildMaster.isEnabled() ||
                !CursorColumns.hasFlag(
                    manifestInfo.lookup(ConfigKey::class.java),
                    0x40000000
                )
            ) {
                // This fetch is skipped only when the build is enabled and the flag bit is set;
                // otherwise it always runs.
                locationPermissionWatcher.fetch()
            }
        }
    }
}
