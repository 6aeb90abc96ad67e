package app.sensor;

/**
 * Shared singleton for an empty sensor state.
 */
public final class EmptySensorState extends SensorState {
    public static final EmptySensorState Instance = new EmptySensorState();
}
