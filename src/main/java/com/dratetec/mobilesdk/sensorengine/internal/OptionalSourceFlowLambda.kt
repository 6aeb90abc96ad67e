/*
 * Each call only selects and returns a flow without collecting it, so the receiver of the result
 * decides when it runs. Under flatMapLatest, a new criterion replaces the previous flow.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.emitAll

import app.sensor.Criterion
import app.sensor.ModeController as LaunchControl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Picks either a criterion-specific source or the default one: the flatMapLatest mapper of
 * ModeController.observeCurrentState.
 */
internal class OptionalSourceFlowLambda(
    private val ownerDepsHolder: LaunchControl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (Criterion?) -> kotlinx.coroutines.flow.Flow<Any?> {

    override suspend fun invoke(criterion: Criterion?): kotlinx.coroutines.flow.Flow<Any?> {
        // A null criterion falls back to createInitialFlow; any non-null criterion is passed to
        // observeConfiguration.
        val sourceFlow = if (criterion != null) ownerDepsHolder.observeConfiguration(criterion) else ownerDepsHolder.createInitialFlow()
        return sourceFlow
    }

}
