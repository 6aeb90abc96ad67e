/*
 * Producer body that starts two child coroutines, one running TupleProcessorLambda and one running
 * FlowCollectorLambda over the channel, then forwards every upstream flow item into the producer.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.sensor.TupleProcessor

internal class ScopedFlowCollector(
  private val flow: kotlinx.coroutines.flow.Flow<Any?>,
  private val tupleProcessor: TupleProcessor,
  private val channel: Channel<Any?>,
) : suspend (ProducerScope<Any?>) -> Unit {
  override suspend fun invoke(scope: ProducerScope<Any?>) {
    scope.launch(block = TupleProcessorLambda(tupleProcessor))
    scope.launch(block = FlowCollectorLambda(channel, tupleProcessor))
    // send can suspend while the producer's buffer is full, which slows upstream collection down
    // to the consumer's pace.
    flow.collect { scope.send(it) }
  }
}
