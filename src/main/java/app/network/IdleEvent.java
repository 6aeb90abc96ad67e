/*
 * Stateless playback state with one shared INSTANCE to reuse.
 */
package app.network;

public final class IdleEvent extends SensorPlaybackState {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
