/*
 * Continuation frame for the owner collector's suspending emit; it holds the resumed value and the
 * flags that emit's state machine reads when it resumes. invokeSuspend records the value, marks
 * the frame as resumed and starts emit again with this frame as its continuation. It returns
 * either the suspension marker or emit's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.WakeupConfigCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitNullContinuation(
    @JvmField val ownerState: WakeupConfigCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField var pendingResult: Any? = null
    @JvmField var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        pendingResult = result.value
        // The sign bit tells the owner's state machine that this is a resumed call.
        stateFlags = stateFlags or Integer.MIN_VALUE
        return (suspend { ownerState.emit(null!!) }).startCoroutineUninterceptedOrReturn(this)
    }

}
