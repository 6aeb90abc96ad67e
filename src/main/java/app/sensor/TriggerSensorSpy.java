package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.TriggerRecordingLambda;

import flows.FlowHelpers;

/**
 * Passes trigger events through unchanged and hands each one to a recording step on the way.
 */
public final class TriggerSensorSpy implements SensorFlowSource {
    public final RecordingTriggerMapper converter;
    public final PayloadSink recorderSink;
    public final SensorFlowSource triggerSensorWrapper;

    public TriggerSensorSpy(SensorFlowSource triggerSensorWrapper,
            PayloadSink recorderSink,
            RecordingTriggerMapper converter) {
        Checks.checkNotNullParameter(triggerSensorWrapper, "triggerSensorWrapper");
        Checks.checkNotNullParameter(recorderSink, "recorderSink");
        Checks.checkNotNullParameter(converter, "converter");
        this.triggerSensorWrapper = triggerSensorWrapper;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getFlow(int samplingPeriod) {
        // The recording step runs before the value goes downstream, so a failure there ends the
        // caller's flow too.
        return FlowHelpers.onEach(
                new TriggerRecordingLambda(this, null),
                this.triggerSensorWrapper.getFlow(samplingPeriod));
    }
}
