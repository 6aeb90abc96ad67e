/*
 * Coordinates impact detection by holding its enabler, configuration, filter engine, Gson,
 * analysis, logging and recording collaborators and passing itself to the lambdas that do the
 * work. dataFlow is a cold callback flow whose producer is registered through
 * EventListenerRegistration for each collector. signalFlow is exposed read-only through eventFlow.
 * execute switches to the context from dispatcherProvider.unconfinedScope() and runs
 * ImpactManagerLauncher there, suspending the caller until that block finishes.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.EventFlowSource;
import app.network.StateProvider;
import com.dratetec.mobilesdk.sensorengine.internal.EventListenerRegistration;
import com.dratetec.mobilesdk.sensorengine.internal.ImpactManagerLauncher;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CrashDetectionController implements EventFlowSource, ImpactDetectionRunner {

    public final CrashDetectionEnabledSource crashDetectionEnabler;
    public final ScopeProvider dispatcherProvider;
    public final StateProvider sdkConfiguration;
    public final FilterEngineApi filterEngine;
    public final LevelSource timedRequests;
    public final Gson gson;
    public final SuspendDelayer auxiliaryTupleWriter;
    public final ImpactAnalyzer impactSequenceGenerator;
    public final Logger debugInfoPublisher;
    public final RecordingManager recordingManager;

    /**
     * callbackFlow is cold: the registration block runs anew for every collector, and its producer
     * scope is cancelled when that collector is cancelled.
     */
    public final kotlinx.coroutines.flow.Flow dataFlow;
    public final kotlinx.coroutines.flow.MutableSharedFlow signalFlow;
    public final kotlinx.coroutines.flow.SharedFlow readonlyFlow;

    public CrashDetectionController(CrashDetectionEnabledSource crashDetectionEnabler, ScopeProvider dispatcherProvider, StateProvider sdkConfiguration, FilterEngineApi filterEngine, LevelSource timedRequests, Gson gson, SuspendDelayer auxiliaryTupleWriter, ImpactAnalyzer impactSequenceGenerator, Logger debugInfoPublisher, RecordingManager recordingManager) {
        Intrinsics.checkNotNullParameter(crashDetectionEnabler, "crashDetectionEnabler");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(filterEngine, "filterEngine");
        Intrinsics.checkNotNullParameter(timedRequests, "timedRequests");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(auxiliaryTupleWriter, "auxiliaryTupleWriter");
        Intrinsics.checkNotNullParameter(impactSequenceGenerator, "impactSequenceGenerator");
        Intrinsics.checkNotNullParameter(debugInfoPublisher, "debugInfoPublisher");
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");

        this.crashDetectionEnabler = crashDetectionEnabler;
        this.dispatcherProvider = dispatcherProvider;
        this.sdkConfiguration = sdkConfiguration;
        this.filterEngine = filterEngine;
        this.timedRequests = timedRequests;
        this.gson = gson;
        this.auxiliaryTupleWriter = auxiliaryTupleWriter;
        this.impactSequenceGenerator = impactSequenceGenerator;
        this.debugInfoPublisher = debugInfoPublisher;
        this.recordingManager = recordingManager;

        this.dataFlow = kotlinx.coroutines.flow.FlowKt.callbackFlow((kotlin.jvm.functions.Function2<kotlinx.coroutines.channels.ProducerScope, Continuation, Object>) new EventListenerRegistration(this)::register);

        // There is no replay and no buffer, with SUSPEND. An emit waits until every current
        // subscriber takes the value, and a value emitted while there are no subscribers is lost.
        this.signalFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.readonlyFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(signalFlow);
    }

    @Override
    public kotlinx.coroutines.flow.Flow eventFlow() {
        return readonlyFlow;
    }

    @Override
    public Object execute(Continuation continuation) {
        // The launcher's result is discarded. The method returns COROUTINE_SUSPENDED while the
        // block is pending and Unit once it completes.
        Object object = kotlinx.coroutines.BuildersKt.withContext(dispatcherProvider.unconfinedScope(), new ImpactManagerLauncher(this, null), continuation);
        if(object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
