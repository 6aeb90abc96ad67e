package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEventModeConfig
import app.sensor.TupleProcessor
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Processing side of [BufferedFlowTransform]: takes each value relayed into [channel] and, when it is
 * a tuple, hands it to the processor with the processor's current configuration.
 */
internal class FlowCollectorLambda(
    private val channel: ReceiveChannel<Any?>,
    private val processor: TupleProcessor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (value in channel) {
            if (value is Tuple) {
                processor.processTuple(value, processor.configLazy.value as SensorEventModeConfig?)
            }
        }
    }
}
