/*
 * Builds recording decorators around a display source. Each create call reads the current
 * converter from the holder and wraps the delegate and the recorder sink together with it.
 */
package app.sensor;

public final class FilterEngineFactory implements RecordingSourceFactory {
    public final ConverterHolder clientProvider;

    public FilterEngineFactory(ConverterHolder clientProvider) {
        super();
        this.clientProvider = clientProvider;
    }

    @Override
    public RecordingSourceDecorator create(DisplayWrapper delegate, PayloadSink recorderSink) {
        // The cast fails if the holder supplies something other than a DisplayStateConverter.
        final DisplayStateConverter converter = (DisplayStateConverter) this.clientProvider.converter.get();
        return new RecordingSourceDecorator(delegate, recorderSink, converter);
    }
}
