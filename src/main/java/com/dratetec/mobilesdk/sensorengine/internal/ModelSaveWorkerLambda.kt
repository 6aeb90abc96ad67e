/*
 * Runs one model-save job for WorkManager. The worker's input data is parsed into a save request,
 * which the global sensor engine's sensorChecker classifies. The classification is then turned
 * into the worker's result. Every path returns a Result, and nothing is rethrown.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import androidx.work.ListenableWorker
import app.sensor.SdkLogger
import app.sensor.GlobalScopeHolder
import com.dratetec.mobilesdk.sensorengine.internal.modeldownload.ModelSaveWorker
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ModelSaveWorkerLambda(
    private val worker: ModelSaveWorker
) : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend operator fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        return try {
            val inputData = worker.getInputData()
            val request = ModelSaveWorker.parseSaveRequest(worker, inputData)
            val engine = GlobalScopeHolder.sensorEngineComponent
            val classification = engine?.sensorChecker?.classify(request)

            // Null here means the engine is missing, its sensorChecker is null, or classify
            // returned null. Only the missing engine is logged, and all three cases end in
            // success.
            if (classification == null) {
                if (engine == null) {
                    val logger = SdkLogger.instance
                    val tag = GlobalScopeHolder::class.java.getSimpleName()
                    val msg = "Sensor engine has not been initialized"
                    logger.logInfo(tag, msg, emptyMap(), null)
                }
            } else {
                return ModelSaveWorker.toWorkerResult(worker, classification)
            }
            ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            val logger = SdkLogger.instance
            val tag = scope.javaClass.getSimpleName()
            val msg = "Model save worker cancelled"
            logger.logDebug(tag, msg, emptyMap(), e)
            ListenableWorker.Result.success()
        } catch (e: Throwable) {
            val logger = SdkLogger.instance
            val tag = scope.javaClass.getSimpleName()
            val msg = "Error in model save worker"
            logger.logVerbose(tag, msg, emptyMap(), e)
            ListenableWorker.Result.failure()
        }
    }
}
