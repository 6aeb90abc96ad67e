/*
 * Collects the recording flow through a CollectorAdapter built from 5 and the recorder, suspending
 * until that flow ends.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorAdapter
import app.sensor.StateDataRecorder

class StateObserverLauncher(
    private val owner: StateDataRecorder
) {
    suspend operator fun invoke() {
        owner.recordingManager.recordingFlow.collect(CollectorAdapter(5, owner))
    }
}
