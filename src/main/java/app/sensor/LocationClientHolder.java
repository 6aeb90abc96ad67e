/*
 * Gives access to a Google Play services FusedLocationProviderClient.
 */
package app.sensor;

public interface LocationClientHolder {
    com.google.android.gms.location.FusedLocationProviderClient getLocationClient();
}
