/*
 * Relays state transitions to any number of collectors through a shared flow. setListener emits
 * each transition, and openFlow hands out the read-only view.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class StateTransitionRelay implements FlowSource {
    /**
     * No replay and one buffer slot with DROP_OLDEST, so tryEmit never fails and a slow collector
     * loses older transitions.
     */
    public final MutableSharedFlow eventBuffer = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final Flow sharedEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(eventBuffer);

    @Override
    public Flow openFlow() {
        return this.sharedEvents;
    }

    @Override
    public void setListener(StateTransition cb) {
        Intrinsics.checkNotNullParameter(cb, "stateTransition");
        this.eventBuffer.tryEmit(cb);
    }
}
