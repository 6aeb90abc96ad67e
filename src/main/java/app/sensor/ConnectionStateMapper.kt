/*
 * Maps each configured state to a session state: a DrivingSession with the sensor id and the
 * current timestamp while driving, otherwise the shared EmptySensorState instance.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateMapper(private val downstream: FlowCollector<SessionState>, private val sensorConfig: RecordingSessionController): FlowCollector<ConfiguredState> {
    override suspend fun emit(value: ConfiguredState) {
        if (value.isDriving) {
            downstream.emit(
                DrivingSession(sensorConfig.uuidGenerator.sensorId, sensorConfig.filterEngineTimeProvider.timestamp)
            )
        } else {
            downstream.emit(EmptySensorState.Instance)
        }
    }
}
