/*
 * Runs one heartbeat upload step and maps the outcome to a WorkManager result: success after
 * invoking the route monitor when the engine component exists, failure on cancellation, and retry
 * on any other exception.
 */
package com.dratetec.mobilesdk.sensorengine.internal


import androidx.work.ListenableWorker
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class SupervisorUploadBlock {
    suspend fun upload(scope: CoroutineScope): Any {
        try {
            val msg = "Heartbeat upload started."
            SdkLogger.instance.logDebug(scope.javaClass.simpleName, msg, emptyMap(), null)
            val engineScope = GlobalScopeHolder.sensorEngineComponent
            // A missing component is only logged, and execution goes on: the ?. call below yields
            // null, so no monitor runs and success is still returned.
            if (engineScope == null) {
                val msg = "Sensor engine has not been initialized"
                SdkLogger.instance.logInfo(GlobalScopeHolder::class.java.simpleName, msg, emptyMap(), null)
            }
            val routeMonitor = engineScope?.getRouteMonitor()
            if (routeMonitor != null) {
                routeMonitor.invoke()
            }

            return ListenableWorker.Result.success()
        } catch (e: CancellationException) {
            val msg = "Cancellation error in heartbeat upload."
            SdkLogger.instance.logDebug(scope.javaClass.simpleName, msg, emptyMap(), e)
            return ListenableWorker.Result.failure()
        } catch (e: Exception) {
            val msg = "Error in heartbeat upload."
            SdkLogger.instance.logVerbose(scope.javaClass.simpleName, msg, emptyMap(), e)
            return ListenableWorker.Result.retry()
        }
    }
}
