/*
 * Builds a converting sensor source from a location flow source and a recorder sink.
 */
package app.sensor;

public interface LocationManagerSpyFactory {
    ConvertingSensorSource create(LocationFlowSource baseSource, PayloadSink recorderSink);
}
