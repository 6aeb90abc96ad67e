/*
 * Emits 1 on the coordinator's event flow, waits, and then runs EmitNegativeOneSuspend's
 * emitNegativeOne, whether the wait finished or was cancelled.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.sensor.WakeupCoordinator

class RetryWithDelay(
    private val owner: WakeupCoordinator,
    private val delaySeconds: Double
) {
    suspend operator fun invoke() {
        owner.eventFlow.emit(1)
        try {
            // The fraction is dropped before the conversion, so a delaySeconds of 2.9 gives 2000
            // ms.
            delay(TimeUnit.SECONDS.toMillis(delaySeconds.toLong()))
        } finally {
            // Non-cancellable so this also completes when the delay was cancelled
            withContext(NonCancellable) { EmitNegativeOneSuspend(owner).emitNegativeOne() }
        }
    }
}
