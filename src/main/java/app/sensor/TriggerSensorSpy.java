/*
 * Wraps a trigger-sensor source so that each value it emits first passes through a recording step,
 * which receives this spy with its sink and converter.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.TriggerRecordingLambda;


public final class TriggerSensorSpy implements SensorFlowSource {
    public final RecordingTriggerMapper converter;
    public final PayloadSink recorderSink;
    public final SensorFlowSource triggerSensorWrapper;

    public TriggerSensorSpy(SensorFlowSource triggerSensorWrapper,
            PayloadSink recorderSink,
            RecordingTriggerMapper converter) {
        Intrinsics.checkNotNullParameter(triggerSensorWrapper, "triggerSensorWrapper");
        Intrinsics.checkNotNullParameter(recorderSink, "recorderSink");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.triggerSensorWrapper = triggerSensorWrapper;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getFlow(int samplingPeriod) {
        // onEach passes values on unchanged after running its action. The flow is cold, so nothing
        // is recorded until it is collected, and each collector runs the step separately.
        return kotlinx.coroutines.flow.FlowKt.onEach(this.triggerSensorWrapper.getFlow(samplingPeriod), new TriggerRecordingLambda(this, null));
    }
}
