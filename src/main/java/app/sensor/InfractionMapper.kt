package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Convert emitted integers into SCREEN_UNLOCKED [InfractionData] instances.
 * Each emission captures the current time before forwarding.
 * @param downstream Receiver for mapped infractions.
 * @param sessionInfo Source of the time provider and session metadata.
 */
class InfractionMapper(
        private val downstream: FlowCollector<InfractionData>,
        private val sessionInfo: DisplayFlowSource
) : FlowCollector<Int> {
    /**
     * Each emitted Int becomes the infraction's value.
     */
    override suspend fun emit(value: Int) {
      downstream.emit(with(sessionInfo) {
        // The offset is computed for the same instant that is stored, so both fields match.
        val now = timeProvider.currentTimeMillis()
        val offset = timeProvider.timeZoneOffset(now)
        InfractionData(
          "SCREEN_UNLOCKED",
          filterEngineTimeProvider!!.timestamp,
          offset,
          value,
          96,
          now
        )
      })
    }
}
