package com.dratetec.mobilesdk.sensorengine.internal

import app.network.StateProvider
import app.sensor.FilterEngineApi
import app.sensor.SensorEventModeConfig
import app.sensor.TupleProcessor
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The transformLatest block of [TupleProcessor.data]: for each configuration the processor is given it
 * sets the filter engine's rate (the configured sensor-event mode while that configuration is enabled,
 * idle otherwise) and emits the rate it set.
 * @param sdkConfiguration the SDK configuration the processor was built with (not read here).
 */
internal class ConfigFlowBlock(
    @Suppress("UNUSED_PARAMETER") sdkConfiguration: StateProvider,
    private val processor: TupleProcessor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Int>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>, config: Any?) {
        val settings = config as? SensorEventModeConfig
        val rate = if (settings != null && settings.enabled) settings.mode else FilterEngineApi.stateIdle
        processor.filterEngine.setRate(rate)
        collector.emit(rate)
    }
}
