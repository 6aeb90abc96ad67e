/*
 * Continuation that keeps a map, a producer channel and an iterator across suspensions, and on
 * each resume re-enters MapIterationHelper.sendEntries with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapIterationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        var map: Map<*, *>? = null
        var channel: ProducerScope<*>? = null
        var iterator: Iterator<*>? = null
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // OR-ing in Int.MIN_VALUE keeps the lower bits of label and sets the sign bit, telling
            // the resumed function this is a resume and not a fresh call.
            label = label or Int.MIN_VALUE
            return (suspend { MapIterationHelper.sendEntries(null!!, null!!) }).startCoroutineUninterceptedOrReturn(this)
        }
    }
