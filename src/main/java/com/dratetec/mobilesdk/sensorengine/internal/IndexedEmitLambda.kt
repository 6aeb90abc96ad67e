/*
 * Emits a state paired with the shared counter's current value, then increments the counter so the
 * next emission gets the next index.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector
import app.sensor.StartStopSessionState as CollectionState

internal class IndexedEmitLambda(
  private val flow: FlowCollector<kotlin.Pair<CollectionState, Int>>,
  private val item: CollectionState,
  private val counter: kotlin.jvm.internal.Ref.IntRef,
) : suspend () -> kotlin.Unit {
  override suspend operator fun invoke(): kotlin.Unit {
    flow.emit(kotlin.Pair(item, counter.element))
    // Runs only after emit returns; if emit throws, the counter is unchanged.
    counter.element++
  }
}
