/*
 * Builds a GeofenceConfiguration from the given RecorderState.
 */
package app.sensor;

public interface EventFactory {

    GeofenceConfiguration create(RecorderState filterParams);
}
