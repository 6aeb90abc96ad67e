/*
 * Contract for a session started with a heartbeat reason and an optional flow state and later
 * stopped; both calls take a Continuation, so they are suspending.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatReason;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SensorSession {
    @Nullable
    Object start(@NotNull HeartbeatReason request, @Nullable SensorFlowState sensorFlowState, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object stop(@NotNull Continuation<? super Unit> continuation);
}
