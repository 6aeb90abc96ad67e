/*
 * Stateless playback state with a single shared INSTANCE for reuse.
 */
package app.network;

public final class StopEvent extends SensorPlaybackState {
    public static final StopEvent INSTANCE = new StopEvent();
}
