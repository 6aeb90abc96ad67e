/*
 * Holds an ActivityTransitionManager; awaiting run calls its requestActivityUpdates and finishes
 * once that call returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActivityTransitionManager

/** Re-enters [ActivityTransitionManager.requestActivityUpdates] after a suspension. */
private class StepContinuation(
    private val owner: ActivityTransitionManager,
) {
    suspend fun run() {
        owner.requestActivityUpdates()
    }
}
