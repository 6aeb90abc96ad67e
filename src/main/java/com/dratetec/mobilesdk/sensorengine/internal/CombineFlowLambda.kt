/*
 * For each StateTimeoutConfig it receives, builds a flow chain and forwards every value of that
 * chain to the collector. The chain starts from a MultiModeFlow over the config, the worker and
 * the source flow. It then passes through m_2, p_2 with a StateTimeoutEmitter, and B_2.a with a
 * ScopedRunner built from the same worker and config.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ScopedWorker
import app.sensor.MultiModeFlow
import app.sensor.StateTimeoutConfig
import androidx.datastore.core.m_2
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.S_2
import kotlinx.coroutines.flow.B_2
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.p_2

internal class CombineFlowLambda(
    private val factory: ScopedWorker,
    private val flow: S_2<*>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: StateTimeoutConfig?) {
        if (value != null) {
            val multiModeFlow = MultiModeFlow(value, factory, flow)
            val mappedMultiModeFlow = m_2(multiModeFlow, 17)
            val stateTimeoutEmitter = StateTimeoutEmitter(value)
            val flatMappedTimeoutFlow = p_2(stateTimeoutEmitter, mappedMultiModeFlow)
            val scopedRunner = ScopedRunner(factory, value)
            val combinedFlow = B_2.a(scopedRunner, flatMappedTimeoutFlow)
            collector.emitAll(combinedFlow)
        } else {
            // A null config emits nothing and holds the collector here until the surrounding
            // coroutine is cancelled.
            awaitCancellation()
        }
    }
}
