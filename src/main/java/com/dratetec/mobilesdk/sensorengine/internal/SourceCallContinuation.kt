@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.ConfiguredState
import app.sensor.PipelineStateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for emit on the owner; resuming re-enters emit with this frame.
 */
internal class SourceCallContinuation(
    @JvmField val ownerCollector: PipelineStateCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    
    /**
     * Owner and configured state kept across the suspension for emit to restore.
     */
    @JvmField var recorderState: PipelineStateCollector? = null
    @JvmField var stateSnapshot: ConfiguredState? = null

    @JvmField var pendingResult: Any? = null
    @JvmField var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        pendingResult = result.value
        // The sign bit tells the owner's state machine that this is a resumed call.
        stateFlags = stateFlags or Integer.MIN_VALUE
        // The state saved in this frame is applied again.
        return (suspend { ownerCollector.emit(stateSnapshot!!) }).startCoroutineUninterceptedOrReturn(this)
    }

}
