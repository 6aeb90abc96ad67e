/*
 * Resume frame for a suspended DatabaseFileFilter.select call. On resume it stores the result in
 * value, sets the sign bit of stateFlags, and starts select again on upstream with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.DatabaseFileFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ListEmitContinuation(
    val upstream: DatabaseFileFilter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var stateFlags: Int = 0
    var items: List<Any?>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.stateFlags = stateFlags.or(Integer.MIN_VALUE)
        return (suspend { upstream.select(null!!) }).startCoroutineUninterceptedOrReturn(this)
    }
}
