package app.sensor;

import android.location.LocationManager;

import com.dratetec.mobilesdk.sensorengine.internal.FusedUpdatesCollector;
import com.dratetec.mobilesdk.sensorengine.internal.FusedUpdatesPrelude;
import com.dratetec.mobilesdk.sensorengine.internal.FusedUpdatesWrapper;
import com.dratetec.mobilesdk.sensorengine.internal.LocationUpdatesCollector;
import com.dratetec.mobilesdk.sensorengine.internal.LocationUpdatesWrapper;

import java.util.List;

public final class FusedLocationSource implements LocationController {
    /**
     * Either coarse or fine location permission is listed; the permission watcher can be checked
     * against both.
     */
    public static final List LOCATION_PERMISSIONS = Checks.listOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"});
    public final LocationManager locationManager;
    public final HandlerProvider handlerProvider;
    public final PermissionWatcher permissionWatcher;
    public final com.google.android.gms.location.c_2 fusedLocationClient;
    public final kotlinx.coroutines.flow.V_2 sharedUpdates;

    @Override
    public final kotlinx.coroutines.flow.h_2 observeLocationManager(LocationConfiguration config) {
        Checks.checkNotNullParameter(config, "config");
        kotlinx.coroutines.flow.b_2 updates = flowutil.Flows.createFlow(new LocationUpdatesCollector(config, this, locationManager, null));
        LocationUpdatesWrapper wrapper = new LocationUpdatesWrapper(this, null);
        return new kotlinx.coroutines.flow.p_2(wrapper, updates);
    }

    @Override
    public final kotlinx.coroutines.flow.h_2 sharedUpdates() {
        return sharedUpdates;
    }

    public FusedLocationSource(FusedLocationClientProvider fusedLocationClientProvider, LocationManager locationManager,
            HandlerProvider handlerProvider, PermissionWatcher permissionWatcher) {
        Checks.checkNotNullParameter(fusedLocationClientProvider, "fusedLocationClientProvider");
        Checks.checkNotNullParameter(locationManager, "locationManager");
        Checks.checkNotNullParameter(handlerProvider, "handlerProvider");
        Checks.checkNotNullParameter(permissionWatcher, "permissionWatcher");
        this.locationManager = locationManager;
        this.handlerProvider = handlerProvider;
        this.permissionWatcher = permissionWatcher;
        // The client is read once at construction; if it is null here, every later
        // observeLocations call uses the location manager.
        fusedLocationClient = fusedLocationClientProvider.getClient();
        // The shared flow has no replay and no extra buffer, so values emitted with no active
        // collector are lost.
        sharedUpdates = kotlinx.coroutines.flow.j_2.b(0, 0, null, 7);
    }

    // Uses the fused client when available, otherwise falls back to the location manager.
    @Override
    public final kotlinx.coroutines.flow.h_2 observeLocations(LocationConfiguration config) {
        Checks.checkNotNullParameter(config, "config");
        com.google.android.gms.location.c_2 fusedLocationClient = this.fusedLocationClient;
        kotlinx.coroutines.flow.b_2 updates = fusedLocationClient != null
                ? flowutil.Flows.createFlow(new FusedUpdatesCollector(fusedLocationClient, config, this, null))
                : flowutil.Flows.createFlow(new LocationUpdatesCollector(config, this, locationManager, null));
        // The prelude runs when collection starts, before any update is delivered, for both the
        // fused path and the fallback path.
        kotlinx.coroutines.flow.u_2 started = flowutil.Flows.withOnStart(new FusedUpdatesPrelude(this, null), updates);
        FusedUpdatesWrapper wrapper = new FusedUpdatesWrapper(this, null);
        return new kotlinx.coroutines.flow.p_2(wrapper, started);
    }
}
