/*
 * Contract creating a GeofenceRecorder from a monitor and a payload sink.
 */
package app.sensor;

public interface GeofenceClientSpyFactory {
    GeofenceRecorder createSession(GeofenceMonitor geofenceMonitor, PayloadSink payloadSink);
}
