/*
 * Provides two shared final instances, liveMode and replayMode, of a subclass that declares no
 * members of its own.
 */
package app.sensor;

public final class PlaybackMode extends SensorBase {

    public static final PlaybackMode liveMode = new PlaybackMode();
    public static final PlaybackMode replayMode = new PlaybackMode();
}
