@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.TupleProcessor
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TupleFlowContinuation(
    val processor: TupleProcessor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        /**
         * Processor and current tuple are saved across the suspension in processTuple.
         */
        var flow: TupleProcessor? = null
        var tuple: Tuple? = null
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // The sign bit flags a resume; the tuple saved here is passed back in.
            label = label or Int.MIN_VALUE
            return (suspend { TupleProcessor.processTuple(processor, tuple!!, null) }).startCoroutineUninterceptedOrReturn(this)
        }
    }
