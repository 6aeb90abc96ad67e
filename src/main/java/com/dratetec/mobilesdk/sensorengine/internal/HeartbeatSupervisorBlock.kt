/*
 * Body of a daily heartbeat worker: it logs its start, asks the global sensor engine component to
 * start the heartbeat triggerer with reason TIMER_DAILY, and reports success. Any exception,
 * including cancellation, is logged and turned into a retry result instead of propagating.
 */
package com.dratetec.mobilesdk.sensorengine.internal


import androidx.work.ListenableWorker
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class HeartbeatSupervisorBlock(private val worker: CoroutineScope) {
    suspend operator fun invoke(): Any {
        return try {
            SdkLogger.logDebug(
                worker::class.java.simpleName,
                "Daily heartbeat worker started"
            )

            // A missing scope is only logged and does not fail the work, which still returns
            // ListenableWorker.Result.success().
            val appComponent = GlobalScopeHolder.sensorEngineComponent ?: run {
                SdkLogger.logInfo(
                    GlobalScopeHolder::class.java.simpleName,
                    "Sensor engine has not been initialized"
                )

                null
            }

            // Each link is null-safe, so a missing component, factory or triggerer skips the start
            // and the work still reports success.
            appComponent?.sensorCollectorFactory?.heartbeatTriggerer?.start(
                HeartbeatReason.TIMER_DAILY,
                null
            )

            // Reached only after start returns, so an exception thrown by start itself lands in
            // the catches below.
            ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            SdkLogger.logDebug(
                worker::class.java.simpleName,
                "Cancellation error in daily heartbeat worker",
                emptyMap(),
                e
            )

            // Cancellation is logged at debug level and yields the same ListenableWorker.Result.retry() result as other
            // failures.
            ListenableWorker.Result.retry()
        } catch (e: Exception) {
            // Other exceptions are logged only at verbose level, below the debug level used for
            // cancellation.
            SdkLogger.logVerbose(
                worker::class.java.simpleName,
                "Error in daily heartbeat worker",
                emptyMap(),
                e
            )

            ListenableWorker.Result.retry()
        }
    }
}
