/*
 * Controls playback: start it for a type and collector options, reset it, and expose its events as
 * a flow.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.CollectorState;

import kotlin.reflect.KClass;

public interface PlaybackController
{
    void start(KClass type, CollectorState options);
    void reset();
    kotlinx.coroutines.flow.Flow getEvents();
}
