package app.sensor;

public final class SessionProvider implements SessionFactory {
    public final ConverterHolder holder;

    public SessionProvider(ConverterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final RecordingFlowSource createSession(SensorFlowProvider2 delegate, PayloadSink recorderSink) {
        SensorEventConverter converter = (SensorEventConverter) this.holder.converter.get();
        return new RecordingFlowSource(
                delegate,
                recorderSink,
                converter);
    }
}
