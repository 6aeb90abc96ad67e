/*
 * Producer body that creates a recognizer from the params' config and a delegate wrapping the
 * producer scope. It then launches two child coroutines that collect the input flow and the sensor
 * state against that recognizer.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloFlowParams
import app.sensor.PabloRepository
import app.sensor.SdkLogger

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PabloFlowCollector(
  private val config: PabloFlowParams, private val factory: PabloRepository,
  private val flow:Flow<Any?>
): suspend (ProducerScope<Any?>) -> Unit {
  override suspend fun invoke(p1: ProducerScope<Any?>) {
   val details = mapOf("params" to this.config.toString())
    SdkLogger.instance.logWarn(p1.javaClass.simpleName,"pabloFlow start",details,null)

    val p = config.config

    val delegate = factory.pabloDelegateFactory.wrapChannel(p1)
    val pablo = factory.pabloFactory.createRecognizer(p,delegate)

    p1.launch { CollectPabloLambda(factory, flow, p1, pablo).collect() }
    p1.launch { SensorStateCollector(config, pablo).collectState() }
    val a = { pablo.release() }
    // Suspends until the channel is closed or the producer is cancelled, then releases the
    // recognizer.
    p1.awaitClose(a)
  }

}
