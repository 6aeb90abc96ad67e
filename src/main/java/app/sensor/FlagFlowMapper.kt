/*
 * Reduces each DisplayState to 1 when isEnabled() is true and to 0 otherwise, null included, then
 * forwards that integer downstream.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class FlagFlowMapper constructor(
  private val downstream: FlowCollector<Any?>,
  private val flagConverter: DisplayFlowSource
) : FlowCollector<DisplayState> {
  override suspend fun emit(data: DisplayState) {
    val isEnabled = data.isEnabled() == true
    downstream.emit(if (isEnabled) 1 else 0)
  }
}
