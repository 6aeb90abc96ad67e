/*
 * Turns each phone-state integer into a PHONE_CALL InfractionData record, stamped with the engine
 * timestamp and the device clock.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData
import kotlinx.coroutines.flow.FlowCollector

class PhoneCallInfractionMapper(
    private val downstream: FlowCollector<InfractionData>,
    private val tracker: PhoneStateFlow,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // One clock read feeds both the time-zone offset and the last field, so they describe the
        // same instant.
        val ts = tracker.timeProvider.currentTimeMillis()
        downstream.emit(
            InfractionData(
                "PHONE_CALL",
                tracker.filterEngineTimeProvider.timestamp,
                tracker.timeProvider.timeZoneOffset(ts),
                value, 0,
                ts,
            )
        )
    }
}
