/*
 * Turns screen broadcasts into a running display state. USER_PRESENT, SCREEN_ON and SCREEN_OFF
 * intents are folded by ScreenStateMapper into an AndroidDisplayState, starting from a state built
 * with null. The result is held in a StateFlow that observe returns.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.ScreenStateMapper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class DrivingStateStream implements DisplayWrapper {
    public final kotlinx.coroutines.flow.SharedFlow stateFlow;

    /**
     * Collection starts eagerly in the given scope during construction, before anyone observes,
     * and runs until that scope is cancelled. A new state equal to the current one is not emitted
     * again.
     */
    public DrivingStateStream(BroadcastActionFlowSource broadcastFlow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(broadcastFlow, "broadcastFlow");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Flow broadcasts = broadcastFlow.observe(IntentAction.USER_PRESENT, IntentAction.SCREEN_ON, IntentAction.SCREEN_OFF);
        AndroidDisplayState initialState = new AndroidDisplayState(null);
        ScreenStateMapper screenStateMapper = new ScreenStateMapper();
        // shared with a replay of one so late collectors see the latest screen state
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.scan(broadcasts, initialState, (kotlin.jvm.functions.Function3<AndroidDisplayState, android.content.Intent, kotlin.coroutines.Continuation, Object>) screenStateMapper::map), coroutineScope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), initialState);
    }

    @Override // app.sensor.DisplayWrapper
    public final Flow observe() {
        return this.stateFlow;
    }
}
