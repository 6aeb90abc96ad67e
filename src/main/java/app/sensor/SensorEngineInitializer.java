package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.LazyStateFactory;
import com.dratetec.mobilesdk.sensorengine.internal.StoreFlowCollector;

import app.core.LazyValue;
import app.core.Unit;
import app.di.LazyProvider;
import app.inject.DaoRegistry;
import app.network.StateProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flush work runs on the IO scope; the state is built lazily on first access.
 */
public final class SensorEngineInitializer implements Flushable {
    public final StateProvider sdkConfiguration;
    public final LazyProvider sensorFlowWrapperProvider;
    public final ScopeProvider dispatcherProvider;
    public final GsonHolder parser;
    public final LazyValue lazyState;

    public SensorEngineInitializer(StateProvider sdkConfiguration, DaoRegistry sensorFlowWrapperProvider, ScopeProvider dispatcherProvider, GsonHolder parser) {
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(sensorFlowWrapperProvider, "sensorFlowWrapperProvider");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(parser, "parser");
        this.sdkConfiguration = sdkConfiguration;
        this.sensorFlowWrapperProvider = sensorFlowWrapperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.parser = parser;
        // LazyStateFactory runs on first read, so building this object does not touch the
        // sensor-flow wrapper.
        this.lazyState = kotlin.a_2.c(new LazyStateFactory(this));
    }

    @Override
    public final Object flush(Continuation continuation) {
        Object invoke = CloseableUtils.withContext(continuation, this.dispatcherProvider.ioScope(), new StoreFlowCollector(this, null));
        // Passes the suspension marker back so the caller resumes when the work finishes;
        // otherwise it completes at once with Unit.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
