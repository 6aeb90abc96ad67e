@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.UploadScheduler
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for a suspending restartUpload call on the owner; each resume re-enters
 * restartUpload with this frame.
 */
internal class RestartUploadContinuation(
    @JvmField val scheduler: UploadScheduler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    
    /**
     * Locals kept across the suspension point so restartUpload can pick them up after resuming.
     */
    @JvmField var savedScheduler: UploadScheduler? = null
    @JvmField var mutex: Mutex? = null

    @JvmField var pendingResult: Any? = null
    @JvmField var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw outcome, success value or failure, read by restartUpload on re-entry.
        pendingResult = result.value
        // The sign bit tells the owner's state machine that this is a resumed call.
        stateFlags = stateFlags or Integer.MIN_VALUE
        return (suspend { scheduler.restartUpload() }).startCoroutineUninterceptedOrReturn(this)
    }

}
