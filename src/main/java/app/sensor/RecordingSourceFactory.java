package app.sensor;

/**
 * Supertype of FilterEngineFactory.
 */
public interface RecordingSourceFactory {
    RecordingSourceDecorator create(DisplayWrapper delegate, PayloadSink recorderSink);
}
