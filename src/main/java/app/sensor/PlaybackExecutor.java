/*
 * Suspend-style execution of a playback payload whose callers must handle reflective access,
 * instantiation and invocation exceptions.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.Payload;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.Continuation;

public interface PlaybackExecutor {
    Object execute(Payload phases, Continuation c) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
