/*
 * Builds a RecordedSampleSource for each settings and sink pair, using a converter taken from the
 * injected dependencies.
 */
package app.sensor;

public final class SensorCollectorFactory implements StreamFactory {
    public final ConverterHolder dependencies;

    public SensorCollectorFactory(ConverterHolder dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final RecordedSampleSource createStream(SensorSettingsSource settings, PayloadSink sink) {
        // Pulls the converter from its provider on every call; a value that is not an
        // ActivityResultMapper throws ClassCastException.
        ActivityResultMapper converter = (ActivityResultMapper) dependencies.converter.get();
        return new RecordedSampleSource(settings, sink, converter);
    }
}
