/*
 * Creates a RecordingFlowSource from a SensorEventFlowSource delegate and a PayloadSink.
 */
package app.sensor;

public interface SensorManagerSpyFactory {
    RecordingFlowSource createSession(SensorEventFlowSource delegate, PayloadSink payloadWriterSink);
}
