/*
 * Turns each CollectorParams into a state through the controller's stateConfigurator and forwards
 * it downstream, one emission per input.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class EventFlowMapper constructor(
  private val downstream: FlowCollector<Any?>,
  private val eventConverter: RecordingModeController
) : FlowCollector<CollectorParams> {
  override suspend fun emit(data: CollectorParams) {
    downstream.emit(eventConverter.stateConfigurator.createState(data))
  }
}
