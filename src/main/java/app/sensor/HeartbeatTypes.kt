package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData

/** The heartbeat records that are stored and sent. */
typealias HeartbeatEvent = HeartbeatData
typealias TelemetryEvent = HeartbeatData

/**
 * Sends one batch of heartbeats to the backend.
 */
interface EventSender {
    suspend fun send(batch: List<HeartbeatData>)
}

/**
 * A suspending action that runs once per call.
 */
interface SuspendAction2 {
    suspend operator fun invoke()
}
