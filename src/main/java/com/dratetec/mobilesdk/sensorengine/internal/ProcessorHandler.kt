package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor
import app.sensor.MultiOperatorFlow
import kotlinx.coroutines.flow.Flow

/**
 * A data processor's default handler: every item of the upstream goes through the processor
 * (MultiOperatorFlow kind 4 wraps the collector in a ProcessingCollector for [processor]).
 */
class ProcessorHandler(private val processor: AbstractDataProcessor) : (Flow<Any?>) -> Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(upstream: Flow<Any?>): Flow<Any?> = MultiOperatorFlow(upstream, processor, 4) as Flow<Any?>
}
