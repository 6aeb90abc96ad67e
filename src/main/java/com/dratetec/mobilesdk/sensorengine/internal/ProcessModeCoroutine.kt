/*
 * Processes the active recording in the chosen mode. BACKGROUND calls processActive on the DAO
 * directly, and ASYNC runs SensorDataSyncLambda on the dispatcher provider's io context. The
 * database is looked up afresh for each step.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.withContext
import app.sensor.RecordingCoordinator

internal class ProcessModeCoroutine(
    private val owner: RecordingCoordinator,
    private val mode: ProcessMode,
) {
    suspend fun execute(): Unit? {
        // Without an active entry nothing is processed and null is returned.
        RecordingCoordinator.getDatabase(owner).recordingDao().getActive() ?: return null

        // Any other mode does nothing but still returns Unit, so a null result only means there
        // was no active entry.
        when (mode) {
            ProcessMode.BACKGROUND ->
                RecordingCoordinator.getDatabase(owner).recordingDao().processActive()

            ProcessMode.ASYNC ->
                withContext(
                    owner.dispatcherProvider.io(),
                    SensorDataSyncLambda(owner, mode)
                )

            else -> {}
        }
        return Unit
    }
}
