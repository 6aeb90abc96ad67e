/*
 * Builds the location configuration flow. Updates for the given tuple configuration come from the
 * location provider and pass through a SlowSpeedFilter, then through MultiOperatorFlow mode 7. A
 * LocationStartEmitter runs when collection starts, and errors go to a CollectorFailureLambda. The
 * class also replaces the base initial flow with one built from CollectorStopEmitLambda, while the
 * static helper can still reach the base version.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.LocationStartEmitter;
import com.dratetec.mobilesdk.sensorengine.internal.CollectorFailureLambda;
import com.dratetec.mobilesdk.sensorengine.internal.CollectorStopEmitLambda;

import kotlinx.coroutines.flow.Flow;

public final class LocationFlow extends ModeController {

    public final TimestampValidator tupleConverter;
    public final LocationFlowSource locationProvider;
    public final SystemClockTimeProvider timeProvider;

    public LocationFlow(TimestampValidator tupleConverter, LocationFlowSource locationProvider,
                        SystemClockTimeProvider timeProvider) {
        super();
        Intrinsics.checkNotNullParameter(tupleConverter, "tupleConverter");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.tupleConverter = tupleConverter;
        this.locationProvider = locationProvider;
        this.timeProvider = timeProvider;
    }

    // Gives code outside this class access to the base class's initial flow.
    public static final kotlinx.coroutines.flow.Flow callSuperCreateInitialFlow(LocationFlow flow) {
        // A static method cannot call super, so it goes through the private bridge. It returns the
        // base implementation even though createInitialFlow is overridden here.
        return flow.superCreateInitialFlow();
    }

    @Override
    public final Flow observeConfiguration(Criterion criterion) {
        // The cast throws ClassCastException unless the criterion is a LocationTupleConfiguration.
        LocationTupleConfiguration config = (LocationTupleConfiguration) criterion;
        Flow locationFlow = locationProvider.observeFor(config);
        // Each collection of this flow starts a new collection of the provider flow, wrapped in
        // its own SlowSpeedFilter, so no filter state is shared between collectors.
        kotlinx.coroutines.flow.Flow mapped = kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> locationFlow.collect(new SlowSpeedFilter(collector), continuation));
        MultiOperatorFlow transformed = new MultiOperatorFlow(mapped, this, 7);
        LocationStartEmitter startEmitter = new LocationStartEmitter(this, null);
        // onStart runs the emitter before any upstream value, so anything it emits reaches
        // collectors ahead of the first location.
        kotlinx.coroutines.flow.Flow started = kotlinx.coroutines.flow.FlowKt.onStart(transformed, startEmitter);
        CollectorFailureLambda failureHandler = new CollectorFailureLambda();
        // The handler wraps the whole chain, including the start emitter.
        return app.sensor.FlowErrors.catchErrors(started, failureHandler);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow createInitialFlow() {
        CollectorStopEmitLambda block = new CollectorStopEmitLambda(this, null);
        // flow runs the block again on each collection, with no state kept between collections.
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }

    private kotlinx.coroutines.flow.Flow superCreateInitialFlow() {
        // Private bridge used by callSuperCreateInitialFlow.
        return super.createInitialFlow();
    }
}
