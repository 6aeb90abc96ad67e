package app.sensor;

import app.flow.FlowUtils;
import kotlinx.coroutines.channels.BufferOverflow;

public final class StateTransitionHolder implements FlowSource {

    public final kotlinx.coroutines.flow.V_2 events;
    public final kotlinx.coroutines.flow.h_2 state;

    public StateTransitionHolder() {
        super();
        // A replay of 1 with DROP_OLDEST means new collectors see only the latest transition, and
        // emit never suspends.
        events = kotlinx.coroutines.flow.j_2.a(1, 0, BufferOverflow.DROP_OLDEST);
        state = FlowUtils.asReadOnly(events);
    }

    @Override
    public final kotlinx.coroutines.flow.h_2 openFlow() {
        return state;
    }

    @Override
    public final void setListener(StateTransition stateTransition) {
        // Despite its name, this publishes one transition and does not register a listener.
        Intrinsics.checkNotNullParameter(stateTransition, "stateTransition");
        kotlinx.coroutines.flow.V_2 stateFlow = events;
        // A non-suspending emit that always succeeds because older values are dropped.
        stateFlow.c(stateTransition);
    }
}
