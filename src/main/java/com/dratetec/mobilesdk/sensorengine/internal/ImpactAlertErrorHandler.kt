/*
 * Logs an impact alert processing failure to the SDK logger, tagged with the collector's simple
 * class name, with empty extras and the possibly null throwable.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SdkLogger
import kotlinx.coroutines.flow.FlowCollector

internal class ImpactAlertErrorHandler(
    private val alertFlow: FlowCollector<Any?>,
    private val failure: Throwable?
) {
    suspend operator fun invoke() {
        SdkLogger.instance.logError(
            alertFlow::class.java.simpleName,
            "Impact alert processing failure",
            emptyMap(),
            failure
        )
    }
}
