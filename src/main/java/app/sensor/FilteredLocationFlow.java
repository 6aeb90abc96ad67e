/*
 * Cold flow that subscribes to the source flow on each collect, using a GeofenceExitDetector that
 * holds the logger, the geofence configuration, the reference location and the downstream
 * collector. Each collector therefore gets its own detector, and that detector decides what
 * reaches the collector.
 */
package app.sensor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredLocationFlow implements Flow {
    public final GeofenceConfiguration config;
    public final GeofenceCollector logger;
    public final Flow source;
    public final LocationFix location;

    public FilteredLocationFlow(Flow flow, LocationFix locationFix, GeofenceConfiguration geofenceConfig, GeofenceCollector geofenceLogger) {
        this.source = flow;
        this.location = locationFix;
        this.config = geofenceConfig;
        this.logger = geofenceLogger;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new GeofenceExitDetector(this.logger, this.config, this.location, flowCollector), continuation);
        // The suspension marker is returned unchanged, and Unit is returned once the source
        // completes.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
