@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.DataResetCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DataResetEmitContinuation(
    val collector: DataResetCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        /**
         * Holds the raw resume value, which may be a failure; the resumed emit reads it instead of
         * the Result wrapper.
         */
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // Setting the sign bit tells the resumed emit this is a resume, not a fresh call; it
            // is cleared before the state label is read.
            label = label or Int.MIN_VALUE
            return (suspend { collector.emit(null!!) }).startCoroutineUninterceptedOrReturn(this)
        }
    }
