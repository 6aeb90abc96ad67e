/*
 * Launches six independent jobs in the given scope: pending tasks, ready rules, data flush,
 * upload, worker sync and playback flush. They run concurrently, so launch order does not fix
 * completion order.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecordingConfig
import app.sensor.SensorEngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartCollectors(private val dataSource: SensorEngineManager,
    private val settings: RecordingConfig
) {
    /**
     * Returns once all six jobs are launched, without waiting for any of them.
     */
    suspend fun start(scope: CoroutineScope) {
        scope.launch { PendingTaskAwaiter(dataSource)() }
        scope.launch { dataSource.awaitReadyRules() }
        scope.launch { dataSource.flushData() }
        scope.launch { UploadCoroutine(dataSource, settings).execute() }
        scope.launch { WorkerSyncWaiter(dataSource).run() }
        scope.launch { PlaybackFlushLambda(dataSource)() }
    }
}
