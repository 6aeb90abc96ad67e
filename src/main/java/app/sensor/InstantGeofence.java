/*
 * start() is a chain of guards and asynchronous callbacks: permission check, then location client,
 * then last location. Only a non-null location reaches plant(), which adds the geofence with a
 * broadcast pending intent. Each failure along the way is logged and dropped, and nothing is
 * retried. start() returns before any callback runs. stop() issues the removal whether or not
 * start planted anything, and a failure there is only logged.
 */
package app.sensor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.dratetec.mobilesdk.sensorengine.internal.wakeup.WakeupGeofenceReceiver;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The "instant" geofence of ForegroundServiceController: a short-lived geofence around the last
 * known position with an ENTER initial trigger, so Play services reports it almost at once to
 * WakeupGeofenceReceiver, which wakes the engine (a geofence broadcast may start the foreground
 * service from the background). stop() removes only this geofence, by its request id.
 * The request id, radius and lifetime follow the app's other instant geofence (GmsProvider).
 */
public final class InstantGeofence implements ServiceLifecycle {
    public static final String REQUEST_ID = "instant";
    /**
     * A 10 km radius around the last known position.
     */
    public static final float RADIUS_METERS = 10000f;
    /**
     * Five minutes, that is 300000 ms. Play services drops the geofence after this even if stop()
     * is never called.
     */
    public static final long EXPIRATION_MILLIS = TimeUnit.MINUTES.toMillis(5);
    /** Distinct from the wake-up geofences' request code, so the two pending intents never match. */
    public static final int REQUEST_CODE = 1;
    private static final String PERMISSION = "android.permission.ACCESS_FINE_LOCATION";

    public final Context context;
    public final StringPredicate permissionChecker;
    public final LocationClientHolder fusedLocationClientProvider;
    public final GeofencingClient geofencingClient;

    public InstantGeofence(Context context, StringPredicate permissionChecker, LocationClientHolder fusedLocationClientProvider, GeofencingClient geofencingClient) {
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.fusedLocationClientProvider = fusedLocationClientProvider;
        this.geofencingClient = geofencingClient;
    }

    @Override
    public void start() {
        // Checked before any location or geofencing call is made. Without the permission, start
        // only logs.
        if (!this.permissionChecker.accepts(PERMISSION)) {
            SdkLogger.instance.logInfo(InstantGeofence.class.getSimpleName(), "Permission ACCESS_FINE_LOCATION missing", kotlin.collections.MapsKt.emptyMap(), null);
            return;
        }
        // A null client ends start() here, and no geofence is planted.
        FusedLocationProviderClient locationClient = this.fusedLocationClientProvider.getLocationClient();
        if (locationClient == null) {
            SdkLogger.instance.logInfo(InstantGeofence.class.getSimpleName(), "Play services unavailable, no instant geofence", kotlin.collections.MapsKt.emptyMap(), null);
            return;
        }
        try {
            // The listeners run later, after start() has returned. The catch below covers only a
            // SecurityException thrown synchronously by getLastLocation; asynchronous failures go
            // to the failure listener.
            locationClient.getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location == null) {
                            SdkLogger.instance.logInfo(InstantGeofence.class.getSimpleName(), "No last location, no instant geofence", kotlin.collections.MapsKt.emptyMap(), null);
                        } else {
                            plant(location);
                        }
                    })
                    .addOnFailureListener(error -> SdkLogger.instance.logVerbose(InstantGeofence.class.getSimpleName(), "Failed to read the last location", kotlin.collections.MapsKt.emptyMap(), error));
        } catch (SecurityException error) {
            SdkLogger.instance.logVerbose(InstantGeofence.class.getSimpleName(), "Failed to read the last location", kotlin.collections.MapsKt.emptyMap(), error);
        }
    }

    /** Adds the geofence around the given position; being inside it fires ENTER at once. */
    public void plant(Location location) {
        // Adding a geofence with the same request id replaces the earlier one in Play services, so
        // repeated plants do not pile up.
        Geofence geofence = new Geofence.Builder()
                .setRequestId(REQUEST_ID)
                .setCircularRegion(location.getLatitude(), location.getLongitude(), RADIUS_METERS)
                .setExpirationDuration(EXPIRATION_MILLIS)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build();
        // With INITIAL_TRIGGER_ENTER, Play services fires ENTER right away if the device is
        // already inside the circle when the geofence is added.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(Collections.singletonList(geofence))
                .build();
        try {
            // addGeofences can throw SecurityException synchronously, which the catch handles.
            // Failures reported later reach the failure listener.
            this.geofencingClient.addGeofences(request, pendingIntent())
                    .addOnSuccessListener(unused -> SdkLogger.instance.logDebug(InstantGeofence.class.getSimpleName(), "Planted instant geofence", kotlin.collections.MapsKt.emptyMap(), null))
                    .addOnFailureListener(error -> SdkLogger.instance.logVerbose(InstantGeofence.class.getSimpleName(), "Failed to plant instant geofence", kotlin.collections.MapsKt.emptyMap(), error));
        } catch (SecurityException error) {
            SdkLogger.instance.logVerbose(InstantGeofence.class.getSimpleName(), "Failed to plant instant geofence", kotlin.collections.MapsKt.emptyMap(), error);
        }
    }

    @Override
    public void stop() {
        // Removes by request id rather than by pending intent, so other geofences aimed at
        // WakeupGeofenceReceiver stay in place.
        this.geofencingClient.removeGeofences(Collections.singletonList(REQUEST_ID))
                .addOnFailureListener(error -> SdkLogger.instance.logVerbose(InstantGeofence.class.getSimpleName(), "Failed to remove instant geofence", kotlin.collections.MapsKt.emptyMap(), error));
    }

    private PendingIntent pendingIntent() {
        Intent intent = new Intent(this.context, WakeupGeofenceReceiver.class);
        // FLAG_UPDATE_CURRENT is ORed into PendingIntentFlags.FLAGS. A pending intent already
        // matching this receiver and request code is updated rather than duplicated.
        return PendingIntent.getBroadcast(this.context, REQUEST_CODE, intent, PendingIntentFlags.FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
