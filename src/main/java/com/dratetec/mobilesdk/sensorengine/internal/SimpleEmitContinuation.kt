/*
 * Resume frame for a suspended PeriodicTickFileUploader.execute call. On resume it stores the
 * result in value, sets the sign bit of stateFlags, and starts execute again on source with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.PeriodicTickFileUploader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SimpleEmitContinuation(
    val source: PeriodicTickFileUploader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.stateFlags = stateFlags.or(Integer.MIN_VALUE)
        return (suspend { source.execute() }).startCoroutineUninterceptedOrReturn(this)
    }
}
