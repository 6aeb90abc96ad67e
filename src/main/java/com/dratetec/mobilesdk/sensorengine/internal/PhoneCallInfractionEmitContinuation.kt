/*
 * Resumes the phone-call infraction mapper's emit after it has suspended: the frame keeps the
 * resume value and a flag word, then re-enters emit with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.PhoneCallInfractionMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PhoneCallInfractionEmitContinuation(
    val flowCollector: PhoneCallInfractionMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is stored, failures included, for the resumed emit to inspect.
        this.value = result
        this.stateFlags = stateFlags.or(Integer.MIN_VALUE)
        // The sign bit marks a resume, so emit continues from this frame's saved state.
        return (suspend { flowCollector.emit(null!!) }).startCoroutineUninterceptedOrReturn(this)
    }
}
