/*
 * Wraps a CoreEngine so that its work runs in a given scope. Plain accessors return the delegate's
 * parts directly. The session controller, status source, recorder and event handler are each
 * wrapped with the ScopeProvider on every call. start and setEnabled switch to the service scope's
 * context before they run.
 */
package app.sensor;

import app.network.DataExporter;
import app.network.EventFlowSource;
import app.network.EventHandler;
import app.network.EngineApi;
import app.network.Flushable;
import app.network.RecordingToggle;
import app.network.Recorder;
import app.network.ResultListener;
import app.network.SessionController;
import app.network.StatusSource;
import app.network.UriExporter;
import app.network.Uploader;

import com.dratetec.mobilesdk.sensorengine.internal.EngineStartLambda;
import com.dratetec.mobilesdk.sensorengine.internal.RecordingToggleLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedProviderWrapper implements CoreEngine {
    public final CoreEngine delegate;
    public final ScopeProvider scope;

    public ScopedProviderWrapper(CoreEngine coreEngine, ScopeProvider scope) {
        this.delegate = coreEngine;
        this.scope = scope;
    }

    @Override
    public final EngineApi engineApi() {
        return this.delegate.engineApi();
    }

    @Override
    public final Flushable flushable() {
        return this.delegate.flushable();
    }

    @Override
    public final EventFlowSource eventFlowSource() {
        return this.delegate.eventFlowSource();
    }

    @Override
    public final ResultListener resultListener() {
        return this.delegate.resultListener();
    }

    @Override
    public final DataExporter dataExporter() {
        return this.delegate.dataExporter();
    }

    @Override
    public final UriExporter uriExporter() {
        return this.delegate.uriExporter();
    }

    @Override
    public final Uploader uploader() {
        return this.delegate.uploader();
    }

    @Override
    public final RecordingToggle recordingToggle() {
        return this.delegate.recordingToggle();
    }

    @Override
    public final SessionController sessionController() {
        // A new wrapper is built on every call, so two calls return distinct objects around
        // whatever the delegate returns.
        return new SensorController(this.delegate.sessionController(), this.scope);
    }

    @Override
    public final StatusSource statusSource() {
        return new DispatchingDataSource(this.delegate.statusSource(), this.scope);
    }

    @Override
    public final Recorder recorder() {
        return new DispatchedSensorStore(this.delegate.recorder(), this.scope);
    }

    @Override
    public final EventHandler eventHandler() {
        return new DispatchingDelegate(this.delegate.eventHandler(), this.scope);
    }

    @Override
    public final Object start(Continuation continuation) {
        ScopeProvider scopeProvider = this.scope;
        // withContext runs the start lambda in the serviceScope context and suspends the caller
        // until the lambda finishes.
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(scopeProvider.serviceScope(), new EngineStartLambda(this, null), continuation);
        // Passes the suspended marker up so the caller suspends too; otherwise the lambda's own
        // result is dropped and Unit is returned.
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
    }

    @Override
    public final Object setEnabled(boolean enabled, Continuation continuation) {
        ScopeProvider scopeProvider = this.scope;
        // The lambda captures the enabled flag and applies it inside the service context.
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(scopeProvider.serviceScope(), new RecordingToggleLambda(this, enabled, null), continuation);
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
    }
}
