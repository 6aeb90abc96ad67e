/*
 * Runs engine initialization as a suspending call on the default dispatcher. initialize switches
 * context with withContext and runs an init lambda that receives this object, which gives it the
 * filter engine, configuration, SDK state, configurator and the provider of the sensor flow
 * wrapper.
 */
package app.sensor;

import app.network.StateProvider;
import com.dratetec.mobilesdk.sensorengine.internal.EngineInitLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EngineInitializer implements Initializer {
    public final FilterEngineApi filterEngine;
    public final EngineConfiguration initConfiguration;
    public final StateProvider sdkConfiguration;
    public final RecordFactory filterEngineConfigurator;
    public final DispatcherProvider dispatcherProvider;
    public final javax.inject.Provider sensorFlowWrapper;

    public EngineInitializer(FilterEngineApi filterEngine, EngineConfiguration initConfiguration, StateProvider sdkConfiguration, RecordFactory filterEngineConfigurator, DispatcherProvider dispatcherProvider, javax.inject.Provider sensorFlowWrapper) {
        super();
        this.filterEngine = filterEngine;
        this.initConfiguration = initConfiguration;
        this.sdkConfiguration = sdkConfiguration;
        this.filterEngineConfigurator = filterEngineConfigurator;
        this.dispatcherProvider = dispatcherProvider;
        this.sensorFlowWrapper = sensorFlowWrapper;
    }


    @Override
    public Object initialize(Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.defaultScope(), new EngineInitLambda(this, null), continuation);
        // withContext either suspends, and the marker goes back to the caller's continuation
        // machinery, or finishes at once, in which case Unit is returned and the lambda's own
        // result is dropped.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
