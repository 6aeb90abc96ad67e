/*
 * Runs a sensor controller's delegate start with one fixed set of start options, wrapped as a
 * function of scope and continuation so it can serve as a coroutine block.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorController
import com.dratetec.mobilesdk.sensorengineinterface.internal.StartOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is not used; invoke returns either the suspension marker or the Unit result
 * of run.
 */
internal class ActionDispatchRoutine(private val owner: SensorController, private val action: StartOptions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers hand this to withContext as a suspend CoroutineScope.() -> Unit.
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(cont)

    suspend fun run() {
        owner.delegate.start(action)
    }
}
