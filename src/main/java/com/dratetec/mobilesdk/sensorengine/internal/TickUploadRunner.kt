package com.dratetec.mobilesdk.sensorengine.internal


import androidx.work.ListenableWorker
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Body of the tick upload worker: uploads all tick files of the initialized sensor engine
 * and turns the outcome into a worker result.
 */
internal class TickUploadRunner {
    suspend fun run(scope: CoroutineScope): Any {
        return try {
            SdkLogger.instance.logDebug(
                scope::class.java.simpleName,
                "Tick Upload worker started",
                emptyMap(),
                null,
            )

            val engine = GlobalScopeHolder.sensorEngineComponent
            if (engine == null) {
                // A missing engine is only logged: no upload runs, yet ListenableWorker.Result.success() is still returned.
                SdkLogger.instance.logInfo(
                    GlobalScopeHolder::class.java.simpleName,
                    "Sensor engine has not been initialized",
                    emptyMap(),
                    null,
                )
            }
            engine?.payloadBuilder?.uploadAllTickFiles()

            ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            // The kotlinx cancellation type aliases this class, so cancellation lands here. This
            // catch must precede the Exception one, which would otherwise absorb it.
            SdkLogger.instance.logDebug(
                scope::class.java.simpleName,
                "Cancellation error in tick upload worker",
                emptyMap(),
                e,
            )
            ListenableWorker.Result.failure()
        } catch (e: Exception) {
            // Only Exception is caught; an Error still propagates out of run.
            SdkLogger.instance.logError(
                scope::class.java.simpleName,
                "Error in tick upload worker",
                emptyMap(),
                e,
            )
            ListenableWorker.Result.retry()
        }
    }
}
