package app.sensor;

import com.google.android.gms.location.GeofencingRequest;

import kotlinx.coroutines.flow.Flow;

/**
 * Gives a flow of geofence events for the given request.
 */
public interface GeofenceMonitor {
    Flow monitorGeofences(GeofencingRequest geofencingRequest);
}
