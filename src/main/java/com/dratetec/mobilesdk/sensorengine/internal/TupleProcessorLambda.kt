package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TupleProcessor
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the processor's configuration stream collected while its handler runs, so every new
 * configuration sets the filter engine's rate (and the rate is reset when collection ends).
 */
internal class TupleProcessorLambda(
    private val processor: TupleProcessor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        processor.data.collect {}
    }
}
