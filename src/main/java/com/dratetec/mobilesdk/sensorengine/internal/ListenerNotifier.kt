/*
 * Saves one event name to each recorder of a MetricsRecorder. invoke starts run directly on the
 * caller's continuation, returning COROUTINE_SUSPENDED if a save suspends.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MetricsRecorder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class ListenerNotifier(
    private val store: MetricsRecorder, private val eventName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers launch this as a suspend CoroutineScope.() -> Unit.
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(cont)

    /**
     * Saves run in list order; if one throws, the rest are skipped.
     */
    suspend fun run() = store.recorders.forEach { config -> config.save(eventName) }
}
