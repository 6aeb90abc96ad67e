/*
 * Sets a fixed enabled flag on the wrapper's delegate. The two-argument invoke starts the suspend
 * invoke directly on the given continuation, so it returns either Unit or the suspended marker
 * when setEnabled suspends.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ScopedProviderWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class RecordingToggleLambda(
    private val owner: ScopedProviderWrapper,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    // Java callers hand this to withContext as a suspend CoroutineScope.() -> Unit.
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(cont)

    suspend operator fun invoke() {
        // The delegate is read at call time, so whichever delegate is current then is the one
        // toggled.
        val engine = owner.delegate
        engine.setEnabled(enabled)
    }
}
