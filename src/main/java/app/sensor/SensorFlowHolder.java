/*
 * Merges four sources into one heartbeat flow: a shared trigger flow held here, location provider
 * change broadcasts, power-connected broadcasts debounced by five minutes, and recording events.
 * The last three pass through TransformingFlow wrappers that receive this holder.
 * heartbeatFromIntent maps a broadcast intent to a HeartbeatTrigger. For provider changes it asks
 * permissionChecker and yields nothing when no change is reported. observe hands out the merged
 * flow, and start and stop each run their work on the IO scope supplied by dispatcherProvider.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;


import com.dratetec.mobilesdk.sensorengine.internal.ConfigFlowLambda;
import com.dratetec.mobilesdk.sensorengine.internal.FlowEmitLambda;
import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatReason;
import com.dratetec.mobilesdk.sensorengine.internal.PermissionChange;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.time.DurationUnit;

public final class SensorFlowHolder implements SampleObservable, SensorSession {
    public static final int STABLE = 0;
    public static final long LOCATION_NETWORK;
    public final ScopeProvider dispatcherProvider;
    public final PermissionChangeChecker permissionChecker;
    public final HeartbeatReasonMapper reasonMapper;
    public final kotlinx.coroutines.flow.MutableSharedFlow heartbeatTrigger;
    public final kotlinx.coroutines.flow.Flow heartbeats;

    static {
        // Five minutes in milliseconds (300000), the debounce window for power-connected
        // broadcasts.
        LOCATION_NETWORK = java.util.concurrent.TimeUnit.MINUTES.toMillis(5);
    }

    public SensorFlowHolder(BroadcastActionFlowSource broadcastFlow, RecordingManager recordingManager, ScopeProvider dispatcherProvider, PermissionChangeChecker permissionChangeChecker, HeartbeatReasonMapper heartbeatReasonMapper) {
        Intrinsics.checkNotNullParameter(broadcastFlow, "broadcastFlow");
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(permissionChangeChecker, "permissionChangeChecker");
        Intrinsics.checkNotNullParameter(heartbeatReasonMapper, "heartbeatReasonMapper");
        this.dispatcherProvider = dispatcherProvider;
        this.permissionChecker = permissionChangeChecker;
        this.reasonMapper = heartbeatReasonMapper;
        // No replay and no extra buffer, with SUSPEND. An emit suspends until every current
        // subscriber has taken the value, and a value emitted while nothing subscribes is dropped.
        this.heartbeatTrigger = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        kotlinx.coroutines.flow.Flow providersChanged = broadcastFlow.observe(IntentAction.PROVIDERS_CHANGED);
        TransformingFlow providersSource = new TransformingFlow(providersChanged, this, 0);
        // debounce passes a power-connected broadcast only after five minutes with no newer one.
        // For example, broadcasts at minute 0 and minute 2 give a single emission at minute 7.
        kotlinx.coroutines.flow.Flow powerConnected = kotlinx.coroutines.flow.FlowKt.debounce(broadcastFlow.observe(IntentAction.POWER_CONNECTED), LOCATION_NETWORK);
        TransformingFlow powerSource = new TransformingFlow(powerConnected, this, 1);
        kotlinx.coroutines.flow.Flow recordingEvents = recordingManager.getRecordingFlow();
        // merge collects all four sources concurrently and emits their items in arrival order.
        // Nothing is collected until a caller of observe collects the merged flow.
        this.heartbeats = kotlinx.coroutines.flow.FlowKt.merge(this.heartbeatTrigger, providersSource, powerSource, new TransformingFlow(recordingEvents, this, 2));
    }

    @Override
    public final Object start(HeartbeatReason heartbeatReason, SensorFlowState sensorFlowState, Continuation continuation) {
        // Runs on the IO scope. A suspended marker is passed through as is, so the caller
        // suspends. Any other outcome is reported as kotlin.Unit.
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.ioScope(), new FlowEmitLambda(this, heartbeatReason, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observe() {
        return this.heartbeats;
    }

    @Override
    public final Object stop(Continuation continuation) {
        // Runs on the same IO scope as start, but passes the withContext result back unchanged.
        return kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.ioScope(), new ConfigFlowLambda(this, null), continuation);
    }

    /**
     * Any Throwable from reading the intent or checking permissions is logged and turns into null,
     * so a failure never escapes to the caller. Null is also returned for an intent without an
     * action and for any action other than the two matched below.
     */
    public static final HeartbeatTrigger heartbeatFromIntent(SensorFlowHolder holder, Intent intent) {
        HeartbeatTrigger heartbeat = null;
        try {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    // The action is compared as an exact string. Power connection maps directly to
                    // the POWERED reason.
                    case "android.intent.action.ACTION_POWER_CONNECTED":
                        heartbeat = new HeartbeatTrigger(HeartbeatReason.POWERED);
                        break;
                    case "android.location.PROVIDERS_CHANGED":
                        heartbeat = holder.heartbeatFromPermissionChange();
                        break;
                }
            }
        } catch (Throwable e) {
            Map map = kotlin.collections.MapsKt.emptyMap();
            SdkLogger.instance.logError(SensorFlowHolder.class.getSimpleName(), "Heartbeat generation failure", map, e);
        }
        return heartbeat;
    }

    /**
     * Returns null when the checker reports NOTHING_CHANGED, so no heartbeat is produced for that
     * broadcast.
     */
    public final HeartbeatTrigger heartbeatFromPermissionChange() {
        PermissionChange permissionChange = this.permissionChecker.checkPermissionChange();
        HeartbeatTrigger heartbeat;
        if (permissionChange != PermissionChange.NOTHING_CHANGED) {
            Intrinsics.checkNotNullParameter(permissionChange, "permissionChange");
            // The mapping depends on PermissionChange's declaration order: 0 is FIRST_LAUNCH, 1
            // PERM_CHANGE_LOC, 2 PERM_CHANGE_ACTIVITY, 3 PERM_CHANGE_PHONE, 4
            // PERM_CHANGE_BLUETOOTH, and any other ordinal UNKNOWN. Reordering the enum changes
            // the reasons without any error.
            int ordinal = permissionChange.ordinal();
            // Maps the permission change to the heartbeat reason that reports it.
            HeartbeatReason reason = ordinal != 0
                    ? ordinal != 1
                    ? ordinal != 2
                    ? ordinal != 3 ? ordinal != 4 ? HeartbeatReason.UNKNOWN : HeartbeatReason.PERM_CHANGE_BLUETOOTH : HeartbeatReason.PERM_CHANGE_PHONE
                    : HeartbeatReason.PERM_CHANGE_ACTIVITY : HeartbeatReason.PERM_CHANGE_LOC : HeartbeatReason.FIRST_LAUNCH;
            heartbeat = new HeartbeatTrigger(reason);
        } else {
            Map map = kotlin.collections.MapsKt.emptyMap();
            // Logged only at verbose level, so unchanged provider broadcasts do not appear at
            // higher log levels.
            SdkLogger.instance.logVerbose(SensorFlowHolder.class.getSimpleName(), "Nothing changed, heartbeat not created", map, null);
            heartbeat = null;
        }
        return heartbeat;
    }
}
