/*
 * Offers one suspending flush operation for sensor playback.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface SensorPlaybackRunner {
    Object flush(Continuation<? super kotlin.Unit> continuation);
}
