/*
 * Logs how a retried operation ended, from a flow's error handler. A CancellationException is
 * logged as a warning, and any other failure is logged as an error with the throwable attached.
 * Both messages name the operation.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SdkLogger
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

internal class RetryErrorLogger(
    private val operation: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (FlowCollector<Any?>, Throwable, Continuation<Unit>) -> Any? {
    // Java callers hand this to catchErrors as a suspend FlowCollector.(Throwable) -> Unit.
    override fun invoke(flow: FlowCollector<Any?>, failure: Throwable, cont: Continuation<Unit>): Any? {
        // Returns Unit right away, so the handler never suspends and never emits to the flow.
        log(flow, failure)
        return Unit
    }

    fun log(
        flow: FlowCollector<Any?>,
        failure: Throwable?,
    ) {
        // The log component is the runtime simple class name of the collector.
        val component = flow.javaClass.simpleName
        val attrs = emptyMap<String, String>()
        if (failure is CancellationException) {
            SdkLogger.instance.logWarn(component, "Retry $operation cancelled", attrs, null)
        } else {
            SdkLogger.instance.logError(component, "Retry $operation gave up", attrs, failure)
        }
    }
}
