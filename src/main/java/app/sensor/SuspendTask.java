package app.sensor;

import kotlin.coroutines.Continuation;
import runtime.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A suspend task returning Unit, or COROUTINE_SUSPENDED while it is suspended.
 */
public interface SuspendTask {
    @Nullable
    Object run(@NotNull Continuation<? super Unit> continuation);
}
