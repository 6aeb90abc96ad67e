package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SharedStreamHolder
import flows.FlowOps
import kotlinx.coroutines.flow.X_2
import kotlinx.coroutines.flow.Flow

internal class FlowShareTransform(private val owner: SharedStreamHolder) {
    /**
     * Shares the upstream so that one collection serves every subscriber; with replay 0, late
     * subscribers get no earlier values.
     */
    operator fun invoke(upstream: Flow<Any?>): Flow<Any?> {
        val shared = FlowOps.shareIn(
            flow = upstream,
            scope = owner.scope,
            started = X_2.a(),
            replay = 0,
        )
        // Each new value from the owner's source cancels the previous mapping.
        return FlowOps.transformLatest(owner.source, SharedStreamMapper(null, owner, shared))
    }
}
