/*
 * Resume frame for a suspended DataUploader.uploadGroups call. On resume it stores the result in
 * value, flags stateFlags, and calls uploadGroups again on owner. It passes the saved session and
 * the groups left in the saved iterator, and uses itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.DataUploader
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UploadGroupsContinuation(
    val owner: DataUploader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var uploader: DataUploader? = null
    var session: UploadSession? = null
    /**
     * Iterator over the table groups. On resume, the groups it still holds are copied into a list,
     * which uses the iterator up.
     */
    var iterator: Iterator<Any?>? = null
    var value: Any? = null
    var stateFlags: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        // The sign bit marks a resume. uploadGroups then goes on with this frame's session and the
        // groups its iterator has left.
        this.stateFlags = stateFlags.or(Integer.MIN_VALUE)
        return (suspend { owner.uploadGroups(iterator!!.asSequence().toList() as List<TableGroup>, session!!) })
            .startCoroutineUninterceptedOrReturn(this)
    }
}
