/*
 * Creates a trigger pipeline from a sensor flow source and a payload sink.
 */
package app.sensor;

public interface PipelineFactory {

    TriggerSensorSpy createPipeline(SensorFlowSource source, PayloadSink block);
}
