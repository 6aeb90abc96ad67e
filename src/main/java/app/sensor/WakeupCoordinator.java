/*
 * Turns wake-up triggers into an integer state shared with observers. Each setCallback launches a
 * coroutine in the given scope and logs the trigger, and stateFlow folds the events on eventFlow
 * into a value starting at 0.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.IntSumLambda;
import com.dratetec.mobilesdk.sensorengine.internal.WakeupLaunchLambda;
import com.dratetec.mobilesdk.sensorengine.internal.WakeupReason;


import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

public final class WakeupCoordinator implements StateStream {
    public final CoroutineScope scope;
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow;
    public final kotlinx.coroutines.flow.SharedFlow stateFlow;

    @Override
    public final kotlinx.coroutines.flow.Flow getStateFlow() {
        return this.stateFlow;
    }

    public WakeupCoordinator(CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        // With no replay, no buffer and SUSPEND, an emit waits until subscribers take the value;
        // with no subscriber, the value is discarded.
        kotlinx.coroutines.flow.MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventFlow = events;
        // Eager start subscribes the scan to eventFlow at once, so events are folded from
        // construction onward. Replay 1 gives late collectors the latest value, which is 0 before
        // any event.
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.shareIn(
                kotlinx.coroutines.flow.FlowKt.scan(events, 0, new IntSumLambda()), scope,
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), 1);
    }

    @Override
    public final void setCallback(WakeupReason reason) {
        Intrinsics.checkNotNullParameter(reason, "trigger");
        // launch returns at once, so the warning below may be logged before the launched block
        // runs.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WakeupLaunchLambda(this, null));

        HashMap map = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair<>("trigger", String.valueOf(reason))});
        SdkLogger.instance.logWarn(
                WakeupCoordinator.class.getSimpleName(),
                "Wakeup triggered",
                map,
                null);
    }
}
