@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.SensorFilterProcessor
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for SensorFilterProcessor.processData. The collector and baseData fields keep
 * its values while the call is suspended.
 */
internal class SensorFilterProcessDataContinuation(
    val delegate: SensorFilterProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collector: SensorFilterProcessor? = null
    var baseData: BaseData? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this frame as resumed, so processData continues instead of
        // starting over.
        label = label.or(Int.MIN_VALUE)
        return (suspend { this.delegate.processData(null, this.baseData!!) }).startCoroutineUninterceptedOrReturn(this)
    }
}
