/*
 * Continuation frame for the owner controller's suspending run; it keeps the resumed value, the
 * flags and a controller slot across the suspension. invokeSuspend stores the value, marks the
 * frame as resumed and starts run again with this frame as its continuation. It returns the
 * suspension marker if run suspends again, otherwise run's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.WakeLockController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowSourceContinuation(
    @JvmField val ownerInternal: WakeLockController,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    
    @JvmField var source: WakeLockController? = null

    @JvmField var pendingResult: Any? = null
    @JvmField var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        pendingResult = result.value
        // The sign bit tells the owner's state machine that this is a resumed call.
        stateFlags = stateFlags or Integer.MIN_VALUE
        return (suspend { ownerInternal.run() }).startCoroutineUninterceptedOrReturn(this)
    }

}
