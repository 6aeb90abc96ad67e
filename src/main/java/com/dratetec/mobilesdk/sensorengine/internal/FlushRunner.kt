/*
 * Calls the owner's delegate configure with null, reachable as a suspend call or through a raw
 * scope-and-continuation function.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorController as FlushController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class FlushRunner(
    private val owner: FlushController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers hand this to withContext as a suspend CoroutineScope.() -> Unit.
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(cont)

    /**
     * The raw form starts this without dispatching on the caller's continuation and returns its
     * result or the suspension marker.
     */
    suspend operator fun invoke() {
        owner.delegate.configure(null)
    }
}
