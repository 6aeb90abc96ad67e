package app.sensor;

/**
 * Builds a converting source from a flow source and a payload sink.
 */
public interface ProcessorFactory2 {
    ConvertingFlowSource createProcessor(CallStateFlowSource flowSource, PayloadSink payloadSink);
}
