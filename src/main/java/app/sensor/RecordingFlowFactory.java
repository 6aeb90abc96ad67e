/*
 * Turns the recording manager's flow of recorder states into a flow of state names. It hands that
 * flow to StateChangeTupleFactory through TransformedFlow and wraps the result in a cold flow that
 * runs only when collected.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.StateChangeTupleFactory;
import com.dratetec.mobilesdk.sensorengine.internal.TransformedFlow;
import kotlinx.coroutines.flow.Flow;

public final class RecordingFlowFactory extends ModeController {
    public final RecordingManager recordingManager;

    public RecordingFlowFactory(RecordingManager recordingManager) {
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        this.recordingManager = recordingManager;
    }

    @Override
    public Flow observeConfiguration(Criterion configuration) {
        // Throws ClassCastException unless the configuration is a DefaultCriterion.
        DefaultCriterion config = (DefaultCriterion) configuration;
        Flow stateFlow = this.recordingManager.getRecordingFlow();
        // Each emitted value must be a RecorderState; anything else fails the cast while the flow
        // is collected.
        Flow flow = kotlinx.coroutines.flow.FlowKt.map(stateFlow, (state, continuation) -> ((RecorderState) state).stateName);
        StateChangeTupleFactory transform = StateChangeTupleFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(transform, "transform");
        TransformedFlow transformedFlow = new TransformedFlow(flow, transform, null);
        return kotlinx.coroutines.flow.FlowKt.flow(transformedFlow);
    }
}
