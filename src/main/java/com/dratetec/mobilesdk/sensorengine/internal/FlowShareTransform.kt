/*
 * Shares one upstream collection in the owner's scope and rebuilds the output from the owner's
 * wakeup flow, handing each wakeup and the shared stream to ConditionalFlowCombiner.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloRepository as SharedStreamHolder
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow

internal class FlowShareTransform(private val owner: SharedStreamHolder) : (Flow<Any?>) -> Flow<Any?> {
    override operator fun invoke(upstream: Flow<Any?>): Flow<Any?> {
        val shared = upstream.shareIn(
            scope = owner.scope,
            started = SharingStarted.Eagerly,
            replay = 0,
        )
        // transformLatest cancels the running combiner whenever a newer wakeup arrives.
        @Suppress("UNCHECKED_CAST")
        return (owner.wakeupFlow as Flow<app.sensor.PabloFlowParams?>).transformLatest(ConditionalFlowCombiner(owner, shared)::invoke)
    }
}
