@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.StandardLocationFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StandardLocationEmitContinuation(
    val collector: StandardLocationFilter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        /**
         * Raw resume value, failures included, read by the resumed emit.
         */
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // The sign bit tells emit this is a resume so it continues from the saved label.
            label = label or Int.MIN_VALUE
            return (suspend { collector.emit(null!!) }).startCoroutineUninterceptedOrReturn(this)
        }
    }
