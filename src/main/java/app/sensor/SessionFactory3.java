package app.sensor;

/**
 * Builds a converting source over a base source and recorder sink.
 */
public interface SessionFactory3 {
    ConvertingSensorSource create(LocationFlowSource baseSource, PayloadSink recorderSink);
}
