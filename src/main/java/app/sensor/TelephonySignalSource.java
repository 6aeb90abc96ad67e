/*
 * Produces call-state flows from phone-state broadcasts and from a delayed polling source. getFlow
 * builds a cold flow from PHONE_STATE intents passed through MultiOperatorFlow, with two start
 * actions. getFlowWithDelay delegates its body to a CallStatePollingFlow.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.telephony.TelephonyManager;

import com.dratetec.mobilesdk.sensorengine.internal.CallStateCollector;
import com.dratetec.mobilesdk.sensorengine.internal.CallStateEmitter;
import com.dratetec.mobilesdk.sensorengine.internal.CallStatePollingFlow;

import kotlinx.coroutines.flow.Flow;

public final class TelephonySignalSource implements CallStateFlowSource {
    public final BroadcastActionFlowSource broadcastFlow;
    public final TelephonyManager telephonyManager;
    public final BuildInfo buildMaster;
    public final StringPredicate permissionChecker;
    public final PermissionWatcher permissionWatcher;

    /**
     * Every dependency is checked for null at construction, so a missing one fails before any flow
     * is built.
     */
    public TelephonySignalSource(BroadcastActionFlowSource broadcastFlow, TelephonyManager telephonyManager,
            BuildInfo buildMaster, StringPredicate permissionChecker,
            PermissionWatcher permissionWatcher) {
        Intrinsics.checkNotNullParameter(broadcastFlow, "broadcastFlow");
        Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(permissionWatcher, "permissionWatcher");
        this.broadcastFlow = broadcastFlow;
        this.telephonyManager = telephonyManager;
        this.buildMaster = buildMaster;
        this.permissionChecker = permissionChecker;
        this.permissionWatcher = permissionWatcher;
    }

    @Override
    public final Flow getFlow() {
        Flow messages =
             broadcastFlow.observe(new NamedBase[]{IntentAction.PHONE_STATE});

        // The operator receives this source along with the broadcast flow.
        Flow changes = new MultiOperatorFlow(messages, this, 12);

        // Nested onStart runs its outer action first: on each collection CallStateEmitter's block
        // runs, then CallStateCollector's, and only then do broadcast-derived values flow.
        return kotlinx.coroutines.flow.FlowKt.onStart(kotlinx.coroutines.flow.FlowKt.onStart(changes, new CallStateCollector(this, null)), new CallStateEmitter(this, null));
    }

    @Override
    public final Flow getFlowWithDelay(long timeout) {
        // Each call builds a new CallStatePollingFlow with the given timeout, and its invoke runs
        // as the body of a cold flow for every collection.
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) new CallStatePollingFlow(this, timeout)::invoke);
    }
}
