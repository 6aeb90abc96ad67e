package app.sensor;

/**
 * Spy mode: wraps the display source so that what it reports is also written to the recorder sink.
 */
public interface DisplaySpyFactory {
    DisplayWrapper createSpy(DisplayWrapper delegate, PayloadSink recorderSink);
}
