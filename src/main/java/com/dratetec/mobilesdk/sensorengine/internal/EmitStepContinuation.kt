/*
 * Resume frame for a suspended ImpactDataMapper.emit call. On resume it keeps the result in value,
 * sets the sign bit of stateFlags, and starts emit again on upstream with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.ImpactDataMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitStepContinuation(
    val upstream: ImpactDataMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.stateFlags = stateFlags.or(Integer.MIN_VALUE)
        return (suspend { upstream.emit(null!!) }).startCoroutineUninterceptedOrReturn(this)
    }
}
