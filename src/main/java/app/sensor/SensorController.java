/*
 * Wraps another session controller so that each suspending control call runs inside withContext on
 * the context from serviceScope(). The state and event flows come straight from the wrapped
 * controller. Each call builds a suspend block holding this controller plus its argument.
 * withContext keeps the caller suspended until that block finishes, so a call returns only once
 * the operation has run on the service context.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ActionDispatchRoutine;
import com.dratetec.mobilesdk.sensorengine.internal.FlushRunner;
import com.dratetec.mobilesdk.sensorengine.internal.SetFlagSuspend;
import com.dratetec.mobilesdk.sensorengine.internal.SetRecordingSuspend;
import com.dratetec.mobilesdk.sensorengine.internal.StopSuspend;
import com.dratetec.mobilesdk.sensorengineinterface.internal.StartOptions;


import com.dratetec.mobilesdk.sensorengineinterface.internal.ConfigurationUpdate;
import app.network.SessionController;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs each control operation of the delegate on the dispatcher from
 * the dispatcher provider. The flows are passed through untouched.
 */
public final class SensorController implements SessionController {
    public final SessionController delegate;
    public final ScopeProvider dispatcherProvider;

    @Override
    public final Object setEnabled(boolean enabled, Continuation continuation) {
        // The block's own result is dropped. The marker COROUTINE_SUSPENDED is passed up while the
        // block is still running, and Unit otherwise; the other wrappers below follow the same
        // pattern.
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new SetFlagSuspend(this, enabled, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object setRecording(boolean active, Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new SetRecordingSuspend(this, active, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object stop(Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new StopSuspend(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object start(StartOptions config, Continuation continuation) {
        // The start options travel into the block together with this controller. If the caller is
        // cancelled while waiting, withContext throws CancellationException instead of returning
        // Unit.
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new ActionDispatchRoutine(this, config, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow stateFlow() {
        return this.delegate.stateFlow();
    }

    @Override
    public final Object configure(ConfigurationUpdate request, Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new FlushRunner(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow eventFlow() {
        return this.delegate.eventFlow();
    }

    public SensorController(SessionController delegate, ScopeProvider dispatcherProvider) {
        // Both dependencies are required; a null one throws here, so the methods above use them
        // without further checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.delegate = delegate;
        this.dispatcherProvider = dispatcherProvider;
    }
}
