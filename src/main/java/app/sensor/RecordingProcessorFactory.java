/*
 * Creates a ConvertingFlowSource from the given call-state source, the recorder sink and a
 * converter read from the holder on each call. The cast fails if the holder supplies another
 * converter type.
 */
package app.sensor;

public final class RecordingProcessorFactory implements ConvertingFlowSourceFactory {
    public final ConverterHolder holder;

    public RecordingProcessorFactory(ConverterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ConvertingFlowSource createProcessor(CallStateFlowSource delegate, PayloadSink recorderSink) {
        RecordedPhoneDataSource converter = (RecordedPhoneDataSource) this.holder.converter.get();
        return new ConvertingFlowSource(
                delegate,
                recorderSink,
                converter);
    }
}
