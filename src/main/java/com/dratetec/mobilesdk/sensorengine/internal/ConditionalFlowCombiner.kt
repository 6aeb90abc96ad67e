/*
 * Chooses the flow that feeds the collector: with params, a channelFlow built around
 * PabloFlowCollector over the repository and fallback; without params, the fallback itself.
 * Collection suspends until the chosen flow completes.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloFlowParams
import app.sensor.PabloRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow

internal class ConditionalFlowCombiner(
    private val repository: PabloRepository,
    private val fallback: Flow<Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, params: PabloFlowParams?) {
        val flow = if (params != null)
            channelFlow(PabloFlowCollector(params, repository, fallback))
        else
            fallback

        flow.collect(collector)
    }
}
