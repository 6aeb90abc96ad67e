/*
 * Broadcasts the latest StateTransition to collectors. setListener pushes each transition into a
 * shared flow with a replay of one, no extra buffer and DROP_OLDEST on overflow. As a result,
 * tryEmit never fails or suspends. A new collector from openFlow immediately gets the most recent
 * transition.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;

public final class StateTransitionHolder implements FlowSource {

    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final kotlinx.coroutines.flow.Flow state;

    public StateTransitionHolder() {
        super();
        events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        state = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow openFlow() {
        return state;
    }

    @Override
    public final void setListener(StateTransition stateTransition) {
        Intrinsics.checkNotNullParameter(stateTransition, "stateTransition");
        kotlinx.coroutines.flow.MutableSharedFlow stateFlow = events;
        stateFlow.tryEmit(stateTransition);
    }
}
