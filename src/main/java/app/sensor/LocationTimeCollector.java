/*
 * Turns location updates for a LocationConfiguration into a collector flow. It observes the latest
 * locations and passes them through a MultiOperatorFlow bound to this collector. It runs
 * LocationTimeStartEmitter before upstream collection starts. The result is wrapped with
 * FlowErrors.catchErrors, using a FlowErrorLogger tagged "Collector failure".
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.FlowErrorLogger;
import com.dratetec.mobilesdk.sensorengine.internal.LocationTimeStartEmitter;

public final class LocationTimeCollector extends ModeController {

    public final LocationDataFactory dataConverter;
    public final LocationFlowSource locationProvider;

    public final SystemClockTimeProvider timeProvider;

    public LocationTimeCollector(LocationDataFactory dataConverter, LocationFlowSource locationProvider, SystemClockTimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.dataConverter = dataConverter;
        this.locationProvider = locationProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public kotlinx.coroutines.flow.Flow observeConfiguration(Criterion configuration) {
        // Any other Criterion type throws ClassCastException here.
        LocationConfiguration locationConfiguration = (LocationConfiguration) configuration;

        kotlinx.coroutines.flow.Flow locationFlow = locationProvider.observeLatest(locationConfiguration);
        MultiOperatorFlow transformed = new MultiOperatorFlow(locationFlow, this, 9);
        LocationTimeStartEmitter lastLocationCollector = new LocationTimeStartEmitter(this, null);
        // onStart runs its block on each collection before upstream collection begins, so anything
        // it emits comes before the first live location.
        kotlinx.coroutines.flow.Flow startedFlow = kotlinx.coroutines.flow.FlowKt.onStart(transformed, lastLocationCollector);
        FlowErrorLogger errorHandler =  new FlowErrorLogger(LocationTimeCollector.class.getSimpleName(), "Collector failure", null);

        return app.sensor.FlowErrors.catchErrors(startedFlow, errorHandler);
    }
}
