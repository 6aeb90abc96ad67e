/*
 * Continuation for MessageFlowMapper.emit that records each delivered result, marks the resume in
 * the sign bit of label and calls emit again on the same mapper, passing itself so the stored
 * state is read back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.MessageFlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MessageEmitContinuation(
    val mapper: MessageFlowMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            label = label or Int.MIN_VALUE
            // The cast lets the emit reference start as a suspend extension taking the mapper as
            // receiver plus one argument.
            @Suppress("UNCHECKED_CAST")
            return (MessageFlowMapper::emit as suspend MessageFlowMapper.(Any?) -> Any?)
                .startCoroutineUninterceptedOrReturn(mapper, null, this)
        }
    }
