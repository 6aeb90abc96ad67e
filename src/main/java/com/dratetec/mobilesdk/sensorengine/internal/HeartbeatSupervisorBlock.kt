package com.dratetec.mobilesdk.sensorengine.internal

import androidx.work.m_2
import androidx.work.o_2
import app.sensor.GlobalScopeHolder
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class HeartbeatSupervisorBlock(private val worker: CoroutineScope) {
    suspend operator fun invoke(): Any {
        return try {
            SdkLogger.instance.logDebug(
                tag = worker::class.java.simpleName,
                message = "Daily heartbeat worker started"
            )

            // A missing scope is only logged and does not fail the work, which still returns
            // o_2.a().
            val appComponent = GlobalScopeHolder.scope ?: run {
                SdkLogger.instance.logInfo(
                    tag = GlobalScopeHolder::class.java.simpleName,
                    message = "Sensor engine has not been initialized"
                )

                null
            }

            appComponent?.sensorCollectorFactory?.heartbeatTriggerer.trigger(
                HeartbeatReason.TIMER_DAILY,
                null
            )

            o_2.a()
        } catch (e: CancellationException) {
            SdkLogger.instance.logDebug(
                tag = worker::class.java.simpleName,
                message = "Cancellation error in daily heartbeat worker",
                emptyMap(),
                e
            )

            // Cancellation is logged at debug level and yields the same m_2() result as other
            // failures.
            m_2()
        } catch (e: Exception) {
            SdkLogger.instance.logVerbose(
                tag = worker::class.java.simpleName,
                message = "Error in daily heartbeat worker",
                emptyMap(),
                e
            )

            m_2()
        }
    }
}
