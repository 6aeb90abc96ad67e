package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.emitAll

import app.sensor.Criterion
import app.sensor.LaunchControl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards either a criterion-specific source or the default one into the collector.
 */
internal class OptionalSourceFlowLambda(
    private val ownerDepsHolder: LaunchControl
) : suspend (FlowCollector<Any?>, Criterion?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, criterion: Criterion?) {
        // A null criterion falls back to the default source flow.
        val sourceFlow = if (criterion != null) ownerDepsHolder.sourceFlowFor(criterion) else ownerDepsHolder.defaultSourceFlow()
        collector.emitAll(sourceFlow)
    }

}
