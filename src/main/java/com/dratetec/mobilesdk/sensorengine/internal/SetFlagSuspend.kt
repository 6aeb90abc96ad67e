/*
 * Sends a fixed enabled flag to the owner's delegate session controller through setEnabled. The
 * two-argument invoke lets the object be called as a raw suspend function: it starts the
 * suspending invoke on the given continuation and returns either the result or the suspension
 * marker if setEnabled suspends.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SessionController
import app.sensor.SensorController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class SetFlagSuspend(
    private val owner: SensorController,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers hand this to withContext as a suspend CoroutineScope.() -> Unit.
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(cont)
    suspend operator fun invoke() {
        val controller: SessionController = owner.delegate
        val enable = enabled
        controller.setEnabled(enable)
    }
}
