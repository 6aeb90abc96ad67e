/*
 * Turns a geofence configuration into a flow of geofence events. observeConfiguration asks
 * planGeofence for that flow and guards it twice: a failure while building it is logged and
 * replaced by an empty flow, and a failure during collection is handled by FlowErrorLogger.
 * planGeofence centres two exit-only geofences on the last known location and monitors them
 * through the client with retries. It merges that stream with a filtered stream of all location
 * updates. createGeofenceData stamps each event with wall-clock time, battery level and
 * filter-engine timestamp.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.GeofencingRequest;
import com.dratetec.mobilesdk.sensorengine.internal.FlowErrorLogger;
import com.dratetec.mobilesdk.sensorengine.internal.ExponentialBackoffLambda;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceLocation;
import com.dratetec.mobilesdk.sensorengine.internal.IdleFlowCollector;
import com.dratetec.mobilesdk.sensorengine.internal.GeofencePlanLambda;
import com.dratetec.mobilesdk.sensorengine.internal.RetryDelayLambda;
import com.dratetec.mobilesdk.sensorengine.internal.FlowMapCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.Flow;

public final class GeofenceCollector extends ModeController {

    public final LocationDataFactory dataConverter;
    public final LocationFlowSource locationProvider;
    /**
     * Source of the fix both geofences are centred on; it is read once per planGeofence call.
     */
    public final LocationProvider geofenceLocationHolder;
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterTimeProvider;
    public final GeofenceMonitor client;
    public final BatteryInfo batteryInfo;

    public GeofenceCollector(LocationDataFactory dataConverter, LocationFlowSource locationProvider, LocationProvider geofenceLocationHolder, SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider, GeofenceMonitor client, BatteryInfo batteryInfo) {
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(geofenceLocationHolder, "geofenceLocationHolder");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        this.dataConverter = dataConverter;
        this.locationProvider = locationProvider;
        this.geofenceLocationHolder = geofenceLocationHolder;
        this.timeProvider = timeProvider;
        this.filterTimeProvider = filterEngineTimeProvider;
        this.client = client;
        this.batteryInfo = batteryInfo;
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        // Any other criterion type throws ClassCastException here, outside the try block, so it is
        // not logged as a collector failure.
        GeofenceConfiguration configuration = (GeofenceConfiguration) criterion;
        Flow geofencePlan;
        // Only errors thrown while building the flow land here; errors raised during collection
        // are handled by catchErrors below.
        try {
            geofencePlan = planGeofence(configuration);
        } catch (Throwable error) {
            HashMap eventData = MapsKt.hashMapOf(new Pair[]{new Pair<>("collector", GeofenceCollector.class.getSimpleName())});
            SdkLogger.instance.logVerbose(GeofenceCollector.class.getSimpleName(), "Collector failure", eventData, error);
            geofencePlan = kotlinx.coroutines.flow.FlowKt.emptyFlow();
        }
        final FlowErrorLogger errorHandler = new FlowErrorLogger(GeofenceCollector.class.getSimpleName(), "Collector failure", null);
         // catchErrors wraps even the empty fallback, so the returned flow is handled the same way
         // on both paths.
         return app.sensor.FlowErrors.catchErrors(geofencePlan, errorHandler); }

    public final Flow planGeofence(GeofenceConfiguration configuration) {
        final LocationFix lastKnownLocation = this.geofenceLocationHolder.getLocation();
        // Without a stored fix there is nothing to centre on, so the error is logged and a flow
        // driven by IdleFlowCollector is returned in place of monitoring.
        if (lastKnownLocation == null) {
            HashMap eventData = MapsKt.hashMapOf(new Pair[]{new Pair<>("reason", "No location to plant a geofence")});
            SdkLogger.instance.logError(GeofenceCollector.class.getSimpleName(), "Failed to plant geofence", eventData, null);
            final IdleFlowCollector idleFlow = new IdleFlowCollector();
             return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) idleFlow::collect);
        } else {
            // Built with 1000 ms, a factor of 2.0 and one hour (3,600,000 ms); it feeds
            // RetryDelayLambda, which governs only the retry of the monitoring branch.
            final ExponentialBackoffLambda backoffPolicy = new ExponentialBackoffLambda(1000L, 2d, TimeUnit.HOURS.toMillis(1L));
            com.google.android.gms.location.Geofence.Builder geofenceFirstBuilder = new com.google.android.gms.location.Geofence.Builder();
            geofenceFirstBuilder.setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE);
            // Only exit is watched, matching the exit value recorded in GeofenceData.
            geofenceFirstBuilder.setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT);
            // The primary fence uses circularRadiusMeters, notificationResponseTimeMs and
            // requestId; the second builder repeats the setup with the backup fields, so both
            // fences share a centre and differ only in radius, responsiveness and id.
            geofenceFirstBuilder.setCircularRegion(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), configuration.circularRadiusMeters);
            geofenceFirstBuilder.setNotificationResponsiveness(configuration.notificationResponseTimeMs);
            geofenceFirstBuilder.setRequestId(configuration.requestId);
            com.google.android.gms.location.Geofence.Builder geofenceSecondBuilder = new com.google.android.gms.location.Geofence.Builder();
            geofenceSecondBuilder.setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE);
            geofenceSecondBuilder.setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT);
            geofenceSecondBuilder.setCircularRegion(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), configuration.backupCircularRadiusMeters);
            geofenceSecondBuilder.setNotificationResponsiveness(configuration.backupNotificationResponseTimeMs);
            geofenceSecondBuilder.setRequestId(configuration.backupRequestId);
            ArrayList geofences = new ArrayList();
            geofences.add(geofenceFirstBuilder.build());
            geofences.add(geofenceSecondBuilder.build());
            // Two geofences were just added, so this check cannot fail on this path.
            com.google.common.base.Preconditions.checkArgument(!geofences.isEmpty(), "No geofence has been added to this request.");
            // INITIAL_TRIGGER_EXIT makes Play services report an exit right away if the device is
            // already outside a fence when it is registered.
            GeofencingRequest request = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT).addGeofences(geofences).build();
            Flow monitorFlow = this.client.monitorGeofences(request);
            // The mapping flow is given the monitor flow, this collector, the configuration and
            // the centre fix.
            FlowMapCollector mapFlow = new FlowMapCollector(monitorFlow, null, this, configuration, lastKnownLocation);
            final kotlinx.coroutines.flow.Flow safeMapFlow = kotlinx.coroutines.flow.FlowKt.flow(mapFlow);
            final RetryDelayLambda retryLambda = new RetryDelayLambda((kotlin.jvm.functions.Function1) backoffPolicy);
            // retryWhen re-collects the mapped monitor flow after an error, so a failed
            // registration is requested again; the location branch merged below is not retried.
            final kotlinx.coroutines.flow.Flow retryingFlow = kotlinx.coroutines.flow.FlowKt.retryWhen(safeMapFlow, (kotlin.jvm.functions.Function4<kotlinx.coroutines.flow.FlowCollector, Throwable, Long, kotlin.coroutines.Continuation, Object>) retryLambda::invoke);
            Flow locationFlow = this.locationProvider.observeAll();
            // Every location update from observeAll passes through FilteredLocationFlow along with
            // the centre fix, the configuration and this collector.
            final FilteredLocationFlow filteredFlow = new FilteredLocationFlow(locationFlow, lastKnownLocation, configuration, this);
            // merge collects both branches concurrently and interleaves their emissions; the
            // merged flow completes only when both have completed.
            final kotlinx.coroutines.flow.Flow combinedFlow = kotlinx.coroutines.flow.FlowKt.merge(retryingFlow, filteredFlow);
            final GeofencePlanLambda planLambda = new GeofencePlanLambda(this, null);
             // GeofencePlanLambda runs before the merged flow starts being collected.
             return kotlinx.coroutines.flow.FlowKt.onStart(combinedFlow, planLambda); } }

    /**
     * Either location may be null, and a null fix becomes a null GeofenceLocation rather than an
     * error.
     */
    public final GeofenceData createGeofenceData(String requestId, float circularRadiusMeters, LocationFix geofenceLocation, LocationFix currentLocation, String transitionType, Float locationRadius) {
        GeofenceLocation geofenceLocationData;
        GeofenceLocation currentLocationData;
        if (geofenceLocation != null) {
            geofenceLocationData = new GeofenceLocation(geofenceLocation);
        } else {
            geofenceLocationData = null;
        }
        if (currentLocation != null) {
            currentLocationData = new GeofenceLocation(currentLocation);
        } else {
            currentLocationData = null;
        }
        // All three readings are taken at call time, so they describe when the record was built,
        // not when the transition happened.
        long currentTime = this.timeProvider.currentTimeMillis();
        float batteryLevel = this.batteryInfo.getBatteryLevel();
        long timeNs = this.filterTimeProvider.getTimestamp();
        // The last four arguments are "UNKNOWN", "exit", the filter timestamp and 0L, in that
        // order.
        return new GeofenceData(requestId, circularRadiusMeters, geofenceLocationData, currentLocationData, currentTime, batteryLevel, transitionType, locationRadius, "UNKNOWN", "exit", timeNs, 0L);
    }
}
