/*
 * Abstract base that adds no members to the geofence monitor contract.
 */
package app.sensor;

public abstract class BaseSensorReader implements GeofenceMonitor {
}
