/*
 * Maps each ModeConfigParams through the controller's modeConfigurator and forwards the result
 * downstream, one emission per input.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class ActivityFlowMapper constructor(
  private val downstream: FlowCollector<Any?>,
  private val activityConverter: RecordingModeController
) : FlowCollector<ModeConfigParams> {
  override suspend fun emit(data: ModeConfigParams) {
    downstream.emit(activityConverter.modeConfigurator.map(data))
  }
}
