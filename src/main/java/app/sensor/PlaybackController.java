package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.PlaybackOptions;

import v4.CollectorType;

/**
 * Starts playback for one collector type, resets it, and exposes the events it emits.
 */
public interface PlaybackController
{
    void start(CollectorType type, PlaybackOptions options);
    void reset();
    kotlinx.coroutines.flow.Flow getEvents();
}
