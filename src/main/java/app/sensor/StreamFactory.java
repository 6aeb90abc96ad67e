/*
 * Creates a recorded sample source from a settings source and a payload sink.
 */
package app.sensor;

public interface StreamFactory {
    RecordedSampleSource createStream(SensorSettingsSource sensorSettingsSource, PayloadSink payloadSinkInterface);
}
