@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ScanCollector
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * flow body that pairs each upstream value with the one before it and emits transform(previous,
 * current) through [ScanCollector]; the first value only seeds the pair (RecordingFlowFactory: old
 * and new state names become a StateChangeTuple).
 */
internal class TransformedFlow<T, R>(
    private val upstream: Flow<T>,
    private val transform: (T, T) -> R,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val previous = Ref.ObjectRef<Any?>()
        previous.element = NULL
        @Suppress("UNCHECKED_CAST")
        upstream.collect(ScanCollector(previous, collector, transform as Function2<Any?, Any?, Any?>))
    }
}
