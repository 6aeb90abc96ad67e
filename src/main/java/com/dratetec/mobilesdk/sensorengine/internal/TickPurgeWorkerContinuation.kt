/*
 * Body of a WorkManager tick-purge worker. It logs its start, looks up the sensor engine component
 * from GlobalScopeHolder, asks that component's payload builder to purge tick files, and then
 * reports success. Every failure is logged first and then mapped to a result: a
 * CancellationException gives failure, and any other Exception gives retry.
 */
package com.dratetec.mobilesdk.sensorengine.internal


import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.runTickPurge() = try {
    SdkLogger.instance.logDebug(
        this::class.java.simpleName,
        "Tick purge worker started",
        emptyMap(),
        null
    )

    val scope = GlobalScopeHolder.sensorEngineComponent
    // An uninitialized engine is only logged; the safe call below skips the purge and the worker
    // still returns ListenableWorker.Result.success().
    if (scope == null) {
        SdkLogger.instance.logInfo(
            GlobalScopeHolder::class.java.simpleName,
            "Sensor engine has not been initialized",
            emptyMap(),
            null
        )
    }

    // When payloadBuilder is null, the purge is also skipped, and nothing is logged for that case.
    scope?.payloadBuilder?.purgeTickFiles()

    ListenableWorker.Result.success()
} catch (cancellationError: CancellationException) {
    SdkLogger.instance.logDebug(
        this::class.java.simpleName,
        "Cancellation error in tick purge worker",
        emptyMap(),
        cancellationError
    )

    // Cancellation ends the worker with failure rather than retry.
    ListenableWorker.Result.failure()
} catch (exception: Exception) {
    SdkLogger.instance.logVerbose(
        this::class.java.simpleName,
        "Error in tick purge worker",
        emptyMap(),
        exception
    )

    // Any other exception asks WorkManager to run the worker again later.
    ListenableWorker.Result.retry()
}
