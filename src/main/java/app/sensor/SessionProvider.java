/*
 * Creates a RecordingFlowSource from the given sensor-event source, the recorder sink and a
 * converter read from the holder on each call. The cast fails for any other converter type.
 */
package app.sensor;

public final class SessionProvider implements SensorManagerSpyFactory {
    public final ConverterHolder holder;

    public SessionProvider(ConverterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final RecordingFlowSource createSession(SensorEventFlowSource delegate, PayloadSink recorderSink) {
        SampleConverter converter = (SampleConverter) this.holder.converter.get();
        return new RecordingFlowSource(
                delegate,
                recorderSink,
                converter);
    }
}
