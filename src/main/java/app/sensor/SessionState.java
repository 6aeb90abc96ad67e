package app.sensor;

/**
 * Supertype of DrivingSession.
 */
public abstract class SessionState {
}
