@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.MutexHolder
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TickUploadStartLockContinuation(
    val owner: MutexHolder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        /**
         * Spilled locals kept across the suspension while waiting for the lock, so they survive
         * the resume.
         */
        var savedOwner: MutexHolder? = null
        var mutex: Mutex? = null
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            // Setting the sign bit marks a resume; lock clears it before it dispatches on the
            // saved label.
            label = label or Int.MIN_VALUE
            return (suspend { owner.start() }).startCoroutineUninterceptedOrReturn(this)
        }
    }
