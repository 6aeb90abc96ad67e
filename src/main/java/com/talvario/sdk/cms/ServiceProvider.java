package com.talvario.sdk.cms;

import android.location.Location;

import com.talvario.sdk.cms.types.LatLngFence;

/**
 * One location-services provider (Google Play services or Huawei HMS): location updates,
 * geofences and activity recognition, all delivered to GmsReceiver by PendingIntent.
 */
public interface ServiceProvider {
    void createGeofence(final LatLngFence fence, final int transition);
    boolean createInstantGeofence();
    Location getLastLocation();
    String getStatus();
    int getVersionCode();
    void removeGeofences();
    void removeInstantGeofence();
    void removeInstantUserActivityTransitions();
    void removeLocationUpdates();
    void removeUserActivity();
    void removeUserActivityTransitions();
    void requestInstantUserActivityTransitions();
    void requestLocationUpdates(long minTimeMs, long intervalTimeMs, float minDistanceM, long expirationTimeMs);
    void requestUserActivity(final long detectIntervalMs);
    void requestUserActivityTransitions(boolean inVehicle);
    void requestUserActivityTransitionsStillness();
}
