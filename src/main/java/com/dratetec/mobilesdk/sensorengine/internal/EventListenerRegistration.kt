/*
 * Registers a FilterEngineListener bound to a producer channel on the controller's filter engine.
 * It then keeps the producer open until it is closed or cancelled, and FilterResetLambda runs as
 * the cleanup at that point.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CrashDetectionController
import app.sensor.FilterEngineListener
import app.sensor.SdkLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class EventListenerRegistration(
    private val controller: CrashDetectionController,
) {
    suspend fun register(channel: ProducerScope<*>) {
        // A failure here is logged and not rethrown, so the channel still stays open and the
        // cleanup still runs.
        try {
            controller.filterEngine.setListeners(
                null,
                FilterEngineListener(channel),
            )
        } catch (e: Throwable) {
            SdkLogger.logVerbose(channel::class.java.simpleName, "Filter Engine set event listener failed", emptyMap(), e)
        }

        channel.awaitClose(
            FilterResetLambda(
                controller,
                channel,
            ),
        )
    }
}
