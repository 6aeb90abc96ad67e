/*
 * Resume frame for a suspended HeartbeatCycle.runCycle call. On resume it stores the result in
 * value, sets the sign bit of stateFlags, and starts runCycle again on source with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.HeartbeatCycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SingleStepContinuation(
    val source: HeartbeatCycle,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var stateFlags: Int = 0
    var step: HeartbeatCycle? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.stateFlags = stateFlags.or(Integer.MIN_VALUE)
        return (suspend { source.runCycle() }).startCoroutineUninterceptedOrReturn(this)
    }
}
