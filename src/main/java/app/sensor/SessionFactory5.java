package app.sensor;

/**
 * Creates a geofence recording session that sends its output to the given sink.
 */
public interface SessionFactory5 {
    GeofenceRecorder createSession(GeofenceMonitor geofenceMonitor, PayloadSink payloadSink);
}
