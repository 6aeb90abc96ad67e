package app.network;

/**
 * Supertype of IdleEvent, OpenUriEvent, StopEvent.
 */
public abstract class SensorPlaybackState {
}
