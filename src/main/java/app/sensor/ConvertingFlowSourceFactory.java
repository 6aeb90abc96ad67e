/*
 * Creates a ConvertingFlowSource from a call-state flow source and a payload sink.
 */
package app.sensor;

public interface ConvertingFlowSourceFactory {
    ConvertingFlowSource createProcessor(CallStateFlowSource flowSource, PayloadSink payloadSink);
}
