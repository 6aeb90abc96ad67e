/*
 * Continuation for UploadWorker.doWork that saves each delivered result, sets the sign bit of
 * label so doWork knows it is resuming, and calls doWork again on the same worker with this object
 * as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.dratetec.mobilesdk.sensorengine.internal.uploader.UploadWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UploadWorkerContinuation(
    val worker: UploadWorker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
        var result: Any? = null
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            // Raw result, failures included; the resumed function checks it itself
            this.result = result.value
            label = label or Int.MIN_VALUE
            return (suspend { worker.doWork() }).startCoroutineUninterceptedOrReturn(this)
        }
    }
