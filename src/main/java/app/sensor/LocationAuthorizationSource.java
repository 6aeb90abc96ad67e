/*
 * Exposes the current LocationAuthorization through a single getter that implementers supply.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.LocationAuthorization;

/**
 * Supertype of LocationAuthorizationProvider.
 */
public interface LocationAuthorizationSource {
    LocationAuthorization getLocationAuthorization();
}
