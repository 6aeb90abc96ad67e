package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.IntSumLambda;
import com.dratetec.mobilesdk.sensorengine.internal.WakeupLaunchLambda;
import com.dratetec.mobilesdk.sensorengine.internal.WakeupReason;

import flows.FlowHelpers;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/**
 * Turns wakeup triggers into a shared state flow, and logs each trigger as it arrives.
 */
public final class WakeupCoordinator implements StateStream {
    public final CoroutineScope scope;
    public final kotlinx.coroutines.flow.V_2 eventFlow;
    public final kotlinx.coroutines.flow.O_2 stateFlow;

    @Override
    public final kotlinx.coroutines.flow.Flow getStateFlow() {
        return this.stateFlow;
    }

    public WakeupCoordinator(CoroutineScope scope) {
        Checks.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        // The event flow has no replay and no extra buffer, so an emit with no collector is not
        // kept.
        kotlinx.coroutines.flow.V_2 events = kotlinx.coroutines.flow.j_2.b(0, 0, null, 7);
        this.eventFlow = events;
        // The state is a running fold of the events starting from 0, shared in scope with a replay
        // of 1 so a late collector sees the latest value.
        this.stateFlow = FlowHelpers.share(
                new kotlinx.coroutines.flow.J_2(0, new IntSumLambda(3, null), events), scope,
                kotlinx.coroutines.flow.X_2.a, 1);
    }

    @Override
    public final void setCallback(WakeupReason reason) {
        // The check reports the parameter under the name "trigger", which matches the key used in
        // the log entry below.
        Checks.checkNotNullParameter(reason, "trigger");
        // The launch only starts the coroutine; it does not wait for it, so the warning can be
        // logged before the event is handled.
        SharedHelpers.launch(this.scope, null, null, new WakeupLaunchLambda(this, null), 3);

        HashMap map = kotlin.collections.x_2.C1(new Pair[]{new Pair<>("trigger", String.valueOf(reason))});
        SdkLogger.instance.logWarn(
                WakeupCoordinator.class.getSimpleName(),
                "Wakeup triggered",
                map,
                null);
    }
}
