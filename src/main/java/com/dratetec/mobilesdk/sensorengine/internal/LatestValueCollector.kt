/*
 * Writes every received recorder state into the manager's current state, so only the most recent
 * update is kept.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecordingModeController as StatusManager
import app.sensor.RecorderState as StatusUpdate

internal class LatestValueCollector(
    private val manager: StatusManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (StatusUpdate) -> Unit {
    override suspend operator fun invoke(value: StatusUpdate) {
        manager.currentState = value
    }
}
