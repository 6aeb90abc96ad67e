package com.dratetec.mobilesdk.sensorengine.internal

import androidx.work.ListenableWorker
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Body of the upload worker: runs the engine's batch flusher (the upload coordinator: recordings, heartbeats and tick
 * files) and turns the outcome into a worker result, like the other workers' bodies.
 */
internal class UploadWorkerBody : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        return try {
            SdkLogger.instance.logDebug(scope::class.java.simpleName, "Upload worker started", emptyMap(), null)
            val engine = GlobalScopeHolder.sensorEngineComponent
            if (engine == null) {
                SdkLogger.instance.logInfo(
                    GlobalScopeHolder::class.java.simpleName,
                    "Sensor engine has not been initialized",
                    emptyMap(),
                    null,
                )
            }
            engine?.batchFlusher?.execute()
            ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            SdkLogger.instance.logDebug(scope::class.java.simpleName, "Cancellation error in upload worker", emptyMap(), e)
            ListenableWorker.Result.failure()
        } catch (e: Exception) {
            SdkLogger.instance.logError(scope::class.java.simpleName, "Error in upload worker", emptyMap(), e)
            ListenableWorker.Result.retry()
        }
    }
}
