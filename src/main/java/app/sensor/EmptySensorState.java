/*
 * Singleton SessionState with no state of its own, shared through Instance.
 */
package app.sensor;

public final class EmptySensorState extends SessionState {
    public static final EmptySensorState Instance = new EmptySensorState();
}
