/*
 * Supplies streams of location updates, using the fused location client when one exists and the
 * platform LocationManager otherwise. It also offers a shared stream and a last-known-point
 * lookup. The client is read once in the constructor, so the choice between the two paths is fixed
 * for the object's lifetime. observeLocations picks a path, runs a start block and passes each fix
 * to a per-fix handler. observeLocationManager and observeFor always take the LocationManager
 * path, and observeAll and sharedUpdates return the same MutableSharedFlow.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.LocationManager;

import com.dratetec.mobilesdk.sensorengine.internal.LocationUpdatesFlow;
import com.dratetec.mobilesdk.sensorengine.internal.ListEmitRoutine;
import com.dratetec.mobilesdk.sensorengine.internal.EmitPassthrough;
import com.dratetec.mobilesdk.sensorengine.internal.LocationUpdatesCollector;
import com.dratetec.mobilesdk.sensorengine.internal.TableFlushLambda;

import java.util.List;

public final class FusedLocationSource implements LocationController, LocationFlowSource, LocationManagerWrapper {
    public static final List REQUIRED_PERMISSIONS = kotlin.collections.CollectionsKt.listOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"});
    public final LocationManager locationManager;
    public final HandlerProvider handlerProvider;
    public final PermissionWatcher permissionWatcher;
    public final com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    /**
     * Created with no replay and no extra buffer. An emitter suspends until every current
     * subscriber has taken the value, and a subscriber that joins later sees none of the earlier
     * values.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow sharedUpdates;

    @Override
    public final kotlinx.coroutines.flow.Flow observeLocationManager(LocationConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // callbackFlow is cold, so each collection runs the LocationUpdatesCollector block anew;
        // two collectors run it twice, independently.
        kotlinx.coroutines.flow.Flow updates = kotlinx.coroutines.flow.FlowKt.callbackFlow((kotlin.jvm.functions.Function2<kotlinx.coroutines.channels.ProducerScope, kotlin.coroutines.Continuation, Object>) new LocationUpdatesCollector(config, this, locationManager)::invoke);
        TableFlushLambda wrapper = new TableFlushLambda(this);
        // onStart runs the TableFlushLambda block once per collection, before any update reaches
        // the collector.
        return kotlinx.coroutines.flow.FlowKt.onStart(updates, (kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) wrapper::invoke);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow sharedUpdates() {
        return sharedUpdates;
    }

    public FusedLocationSource(LocationClientHolder fusedLocationClientProvider, LocationManager locationManager,
            HandlerProvider handlerProvider, PermissionWatcher permissionWatcher) {
        Intrinsics.checkNotNullParameter(fusedLocationClientProvider, "fusedLocationClientProvider");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
        Intrinsics.checkNotNullParameter(permissionWatcher, "permissionWatcher");
        this.locationManager = locationManager;
        this.handlerProvider = handlerProvider;
        this.permissionWatcher = permissionWatcher;
        // The result may be null. observeLocations tests for that, and lastPoint passes the value
        // on as is.
        fusedLocationClient = fusedLocationClientProvider.getLocationClient();
        sharedUpdates = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    // Uses the fused client when available, otherwise falls back to the location manager.
    @Override
    public final kotlinx.coroutines.flow.Flow observeLocations(LocationConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = this.fusedLocationClient;
        kotlinx.coroutines.flow.Flow updates = fusedLocationClient != null
                ? kotlinx.coroutines.flow.FlowKt.callbackFlow(new LocationUpdatesFlow(fusedLocationClient, config, this, null))
                : kotlinx.coroutines.flow.FlowKt.callbackFlow((kotlin.jvm.functions.Function2<kotlinx.coroutines.channels.ProducerScope, kotlin.coroutines.Continuation, Object>) new LocationUpdatesCollector(config, this, locationManager)::invoke);
        // The start block runs before either source emits. onEach then hands every value to
        // EmitPassthrough.emit before it moves downstream, casting each value to LocationFix, so
        // both sources must emit only that type.
        kotlinx.coroutines.flow.Flow started = kotlinx.coroutines.flow.FlowKt.onStart(updates, (kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) new ListEmitRoutine(this)::run);
        EmitPassthrough wrapper = new EmitPassthrough(this);
        return kotlinx.coroutines.flow.FlowKt.onEach(started, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation, Object>) (value, k) -> wrapper.emit((LocationFix) value, k));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeAll() {
        return sharedUpdates();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeFor(Criterion config) {
        LocationTupleConfiguration tuple = (LocationTupleConfiguration) config;
        // Only hertz, priority and maxWaitHz come from the tuple; the third and fifth
        // LocationConfiguration arguments are fixed at 0.0 and 0. A Criterion of any other class
        // fails the cast with ClassCastException.
        return observeLocationManager(new LocationConfiguration(tuple.hertz, tuple.priority, 0.0, tuple.maxWaitHz, 0));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeLatest(Criterion config) {
        // Unlike observeFor, this goes through observeLocations and so can use the fused client.
        // The Criterion must itself be a LocationConfiguration.
        return observeLocations((LocationConfiguration) config);
    }

    @Override
    public final Object lastPoint(kotlin.coroutines.Continuation continuation) {
        // Hands both the possibly null fused client and the manager to the helper, which makes the
        // choice between them. The Continuation parameter makes this a suspending call.
        return LocationServicesWrapperKt.lastKnownPoint(fusedLocationClient, locationManager, continuation);
    }
}
