/*
 * Builds a TriggerSensorSpy pipeline from the given sensor flow and sink, fetching a
 * RecordingTriggerMapper from the provider's converter once per call.
 */
package app.sensor;

public final class TupleProcessorFactory implements PipelineFactory {
    public final ConverterHolder provider;

    public TupleProcessorFactory(ConverterHolder provider) {
        this.provider = provider;
    }

    @Override
    public final TriggerSensorSpy createPipeline(SensorFlowSource sensorFlow, PayloadSink transmissionHandler) {
        RecordingTriggerMapper recordingTriggerMapper = (RecordingTriggerMapper) this.provider.converter.get();
        return new TriggerSensorSpy(sensorFlow, transmissionHandler, recordingTriggerMapper);
    }
}
