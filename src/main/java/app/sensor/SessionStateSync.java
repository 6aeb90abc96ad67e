/*
 * Keeps the foreground service in step with engine state. flush combines four sources: config
 * state, recording state, geofence updates with an onStart action from FalseEmitter, and wakeup
 * state. Each of them goes through its own collector adapter first. The combined values lose
 * repeats, are debounced by a delay that StopDelayMapper picks per value, and lose repeats again.
 * EngineStartupLambda runs when collection starts. Failures go to StopOnErrorHandler, and the
 * resulting StartMode values are collected by a CollectorAdapter bound to this instance.
 * updateForegroundService turns a StartMode into enabling, disabling or starting the service.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.CombineLambda;
import com.dratetec.mobilesdk.sensorengine.internal.EngineStartupLambda;
import com.dratetec.mobilesdk.sensorengine.internal.FalseEmitter;
import com.dratetec.mobilesdk.sensorengine.internal.StartMode;
import com.dratetec.mobilesdk.sensorengine.internal.StopDelayMapper;
import com.dratetec.mobilesdk.sensorengine.internal.StopOnErrorHandler;

import java.util.Map;

import kotlin.Unit;
import app.network.StateProvider;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class SessionStateSync implements Flusher {
    public final SuspendFetcher locationPermissionWatcher;
    public final StateStream wakeupManager;
    public final BuildInfo buildMaster;
    public final CollectionSource wakeupGeofencePlanter;
    public final StateProvider sdkConfiguration;
    public final ServiceInfoResolver manifestInfo;
    public final RecordingManager recordingManager;
    public final ServiceControl serviceManager;

    public SessionStateSync(StateProvider sdkConfiguration, RecordingManager recordingManager, CollectionSource wakeupGeofence, ServiceControl serviceManager, StateStream wakeupManager, SuspendFetcher locationPermissionWatcher, BuildInfo buildMaster, ServiceInfoResolver manifestInfo) {
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        Intrinsics.checkNotNullParameter(wakeupGeofence, "wakeupGeofencePlanter");
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        Intrinsics.checkNotNullParameter(wakeupManager, "wakeupManager");
        Intrinsics.checkNotNullParameter(locationPermissionWatcher, "locationPermissionWatcher");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(manifestInfo, "manifestInfo");
        this.sdkConfiguration = sdkConfiguration;
        this.recordingManager = recordingManager;
        this.wakeupGeofencePlanter = wakeupGeofence;
        this.serviceManager = serviceManager;
        this.wakeupManager = wakeupManager;
        this.locationPermissionWatcher = locationPermissionWatcher;
        this.buildMaster = buildMaster;
        this.manifestInfo = manifestInfo;
    }

    @Override
    public final Object flush(Continuation continuation) {
        // combine emits only after each of the four sources has produced a value at least once,
        // and then on every change of any of them. The inner distinctUntilChanged stops identical
        // tuples from restarting the debounce timer. The outer one drops a settled value equal to
        // the last one emitted, so the same state is not delivered twice.
        kotlinx.coroutines.flow.Flow combined = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.debounce(
                kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.combine(
                            kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, Continuation, Object>) (c, k) -> this.sdkConfiguration.stateFlow().collect(new WakeupForegroundMapper(c), k)),
                            kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, Continuation, Object>) (c, k) -> this.recordingManager.getRecordingFlow().collect(new StateFlagMapper(c), k)),
                            kotlinx.coroutines.flow.FlowKt.onStart(
                                new MultiOperatorFlow(
                                    this.wakeupGeofencePlanter.observeUpdates(),
                                    this,
                                    13
                                ),
                                (kotlin.jvm.functions.Function2) new FalseEmitter()
                            ),
                            kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, Continuation, Object>) (c, k) -> this.wakeupManager.getStateFlow().collect(new PositiveCountMapper(c), k)),
                        new CombineLambda(5, null)
                    )),
                StopDelayMapper.INSTANCE
            ));

        EngineStartupLambda transform = new EngineStartupLambda(this, null);
        // onStart runs EngineStartupLambda before the upstream is collected, so its work happens
        // even if the sources never emit.
        kotlinx.coroutines.flow.Flow intermediateFlow = kotlinx.coroutines.flow.FlowKt.onStart(combined, (kotlin.jvm.functions.Function2) transform);


        StopOnErrorHandler stopHandler = new StopOnErrorHandler(this);
        Flow<StartMode> actions = FlowErrors.catchErrors(intermediateFlow, (kotlin.jvm.functions.Function3<kotlinx.coroutines.flow.FlowCollector, Throwable, Continuation, Object>) stopHandler::handle);
        Object collected = actions.collect(new CollectorAdapter(0, this), continuation);

        // A suspended collection returns the COROUTINE_SUSPENDED marker, which must be passed back
        // unchanged so the caller is resumed later; only a finished collection yields Unit.
        if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collected;
        }

        return Unit.INSTANCE;
    }

    /**
     * Logs the action at warn level, then dispatches on the StartMode ordinal: 0 enables the
     * service, 1 disables it and any other ordinal starts it. Any throwable in the body, including
     * one from logging or a null action, is caught and logged at verbose level, so callers never
     * see a failure from this method.
     */
    public final void updateForegroundService(StartMode action) {
        ServiceControl fgService = this.serviceManager;
        String simpleName = SessionStateSync.class.getSimpleName();
        try {
            String message = "updateForegroundService";
            String caller = simpleName;
            Map<String, String> params = kotlin.collections.MapsKt.mapOf(new Pair<>("action", action.name()));
            Throwable throwable = null;
            SdkLogger.instance.logWarn(caller, message, params, throwable);

            // Dispatch relies on the declaration order of the StartMode constants, so reordering
            // that enum changes which branch runs.
            switch (action.ordinal()) {
                case 0:
                    fgService.setEnabled(true);
                    break;

                case 1:
                    fgService.setEnabled(false);
                    break;

                default:
                    fgService.start();
            }

        } catch (Throwable thrown) {
            Map<String, String> params = MapsKt.emptyMap();
            SdkLogger.instance.logVerbose(simpleName, "updateForegroundService failed", params, thrown);
        }

    }
}
