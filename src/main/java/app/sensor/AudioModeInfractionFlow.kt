package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that converts raw audio mode integer values to [InfractionData] events
 * before forwarding them upstream
 *
 * @param upstream The destination flow collector receiving infraction events
 * @param tripContext Factory providing timestamps and the event id source
 */
internal class AudioModeInfractionFlow(
    private val upstream: FlowCollector<InfractionData>,
    private val tripContext: AudioModeFlowFactory
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // One timestamp is read and reused, so the time and its time-zone offset always describe
        // the same instant.
        val timestamp = tripContext.timeProvider.currentTimeMillis()
        val infractionData = InfractionData(
            "AUDIO_MODE",
            tripContext.filterTimeProvider.timestamp,
            tripContext.timeProvider.timeZoneOffset(timestamp),
            value, 0,
            timestamp
        )
        // Every received audio mode value is forwarded as exactly one infraction event, with no
        // filtering or deduplication.
        upstream.emit(infractionData)
    }
}
