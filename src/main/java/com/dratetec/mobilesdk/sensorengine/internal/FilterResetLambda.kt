/*
 * Clears both listeners on the crash detection controller's filter engine by passing null for
 * each. Any Throwable from that call is caught and logged at verbose level, tagged with the
 * channel's class name, so the reset never throws to its caller.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CrashDetectionController
import app.sensor.SdkLogger
import kotlinx.coroutines.channels.ProducerScope

internal class FilterResetLambda(private val filterEngine: CrashDetectionController, private val channel: ProducerScope<*>) : () -> Unit {
    override operator fun invoke(){
        try {
            filterEngine.filterEngine.setListeners(null, null)
        }catch (e: Throwable){
            val statusEvent = emptyMap<String, String>()
            SdkLogger.instance.logVerbose(
                channel::class.java.simpleName,
                "Filter Engine reset event listener failed",
                statusEvent,
                e
            )
        }
    }
}
