/*
 * Runs one model download job for a WorkManager worker. It parses the request from the worker's
 * input data, hands it to the sensor engine's upload scheduler, and turns the outcome into a
 * ListenableWorker result. A missing engine, scheduler or processing result yields failure, and so
 * does cancellation. Any other throwable, including a parse error, yields retry.
 */
package com.dratetec.mobilesdk.sensorengine.internal


import androidx.work.ListenableWorker
import com.dratetec.mobilesdk.sensorengine.internal.modeldownload.ModelDownloadWorker
import kotlinx.coroutines.CoroutineScope
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import app.sensor.SensorBase
import java.util.concurrent.CancellationException

internal class ModelDownloadWorkerAction(
    private val worker: ModelDownloadWorker,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        try {
            val request = ModelDownloadWorker.parseDownloadRequest(worker, worker.inputData)
            // When the engine is absent, a warning is logged and null flows on to the scheduler
            // lookup below, which then returns failure.
            val engine = GlobalScopeHolder.sensorEngineComponent ?: run {
                SdkLogger.logWarn(
                    GlobalScopeHolder::class.java.simpleName,
                    "Sensor engine has not been initialized",
                    emptyMap(),
                    null,
                )
                null
            }
            val processor = engine?.uploadScheduler
                ?: return ListenableWorker.Result.failure()
            val uploadResult = processor.process(request) ?: return ListenableWorker.Result.failure()
            // A result that is not a SensorBase throws ClassCastException here, which the
            // Throwable catch turns into retry.
            ModelDownloadWorker.toWorkerResult(worker, uploadResult as SensorBase)
        } catch (e: CancellationException) {
            SdkLogger.logDebug(scope::class.java.simpleName, "Model download worker cancelled", emptyMap(), e)
            ListenableWorker.Result.failure()
        } catch (t: Throwable) {
            SdkLogger.logVerbose(scope::class.java.simpleName, "Error in model download worker", emptyMap(), t)
            ListenableWorker.Result.retry()
        }
}
