package app.sensor;

/**
 * Extra context a heartbeat can be started with (HeartbeatFactory.createHeartbeat,
 * SensorSession.start). Callers that have none pass null.
 */
public interface SensorFlowState {
}
