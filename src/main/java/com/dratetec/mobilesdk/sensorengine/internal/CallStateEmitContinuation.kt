@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.CallStateFlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CallStateEmitContinuation(
    val collector: CallStateFlowMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        /**
         * Raw resume value, failures included; the resumed emit checks it itself.
         */
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // The sign bit marks a resume so emit continues from the saved label and does not
            // start over.
            label = label or Int.MIN_VALUE
            return (suspend { collector.emit(null!!) }).startCoroutineUninterceptedOrReturn(this)
        }
    }
