package app.sensor;

/**
 * Supertype of FilterEngineFactory: builds the spy-mode display source (RecordingSourceDecorator).
 * It is the display spy factory SensorSpyWrapper takes, so createSpy is create.
 */
public interface RecordingSourceFactory extends DisplaySpyFactory {
    RecordingSourceDecorator create(DisplayWrapper delegate, PayloadSink recorderSink);

    @Override
    default DisplayWrapper createSpy(DisplayWrapper delegate, PayloadSink recorderSink) {
        return create(delegate, recorderSink);
    }
}
