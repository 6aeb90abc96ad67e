package app.sensor;

import com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState;

import E3.q9;

import app.network.ResultListener;

import kotlinx.coroutines.flow.P_2;
import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.j_2;

/**
 * Holds the latest driving state.
 */
public final class DrivingStateHolder implements ResultListener, FlowSource2 {
    /**
     * Starts as NOT_DRIVING until the first state is set.
     */
    public final e0_2 state = j_2.c(DrivingState.NOT_DRIVING);

    @Override
    public final h_2 observeDrivingState() {
        // Wrapping the state lets observers read it but not write it.
        return new P_2(this.state);
    }

    @Override
    public final void setListener(DrivingState drivingState) {
        q9.M(drivingState, "state");
        // Each new state replaces the previous one; only the latest value is kept.
        this.state.j(drivingState);
    }
}
