@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.channels.m_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapIterationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        /**
         * Map, channel and iterator are saved across each suspending send so iteration resumes at
         * the next entry.
         */
        var map: Map<*, *>? = null
        var channel: m_2<*>? = null
        var iterator: Iterator<*>? = null
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // The sign bit flags a resume; sendEntries then restores its state from this object
            // rather than its null arguments.
            label = label or Int.MIN_VALUE
            return MapIterationHelper.sendEntries(null, null, this)
        }
    }
