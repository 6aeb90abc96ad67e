/*
 * Keeps the latest driving state in a StateFlow that starts as NOT_DRIVING. setListener replaces
 * the value, and observers of the read-only view see each change, with equal consecutive values
 * conflated.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState;


import app.network.ResultListener;


/**
 * Holds the latest driving state.
 */
public final class DrivingStateHolder implements ResultListener, DrivingStateObservable {
    public final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(DrivingState.NOT_DRIVING);

    @Override
    public final kotlinx.coroutines.flow.Flow observeDrivingState() {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(this.state);
    }

    @Override
    public final void setListener(DrivingState drivingState) {
        // A null state throws here before the flow is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drivingState, "state");
        this.state.setValue(drivingState);
    }
}
