package app.sensor;

/**
 * Supertype of EmptySensorState.
 */
public abstract class SensorState {
}
