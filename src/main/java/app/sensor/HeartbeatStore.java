/*
 * Declares a suspending save of a heartbeat list and a suspending load that returns the stored
 * list through its continuation.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import java.util.List;

import kotlin.coroutines.Continuation;

/// Interface for persisting heartbeat data.
public interface HeartbeatStore {
    Object saveHeartbeats(List<HeartbeatData> heartbeats, Continuation<? super kotlin.Unit> continuation);

    Object loadHeartbeats(Continuation<? super List<HeartbeatData>> continuation);
}
