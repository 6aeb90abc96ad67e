/*
 * Declares three untyped flow accessors: two take a LocationConfiguration, and one returns shared
 * updates.
 */
package app.sensor;

/**
 * Supertype of FusedLocationSource.
 */
public interface LocationController {
    kotlinx.coroutines.flow.Flow observeLocationManager(LocationConfiguration config);
    kotlinx.coroutines.flow.Flow sharedUpdates();
    kotlinx.coroutines.flow.Flow observeLocations(LocationConfiguration config);
}
