/*
 * Passes an action, assigned from outside after construction, to the delegate's handler when
 * invoked; the scope argument is unused.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SensorEngineEvent as PendingAction
import app.sensor.DispatchingDelegate

// Passes the stored action to the delegate's handler
class PendingActionLambda(
    private val source: DispatchingDelegate,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * If nothing assigns this before invoke runs, handle receives null.
     */
    var action: PendingAction? = null

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.delegate.handle(action)
    }
}
