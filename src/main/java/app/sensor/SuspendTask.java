package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A suspend task returning Unit, or COROUTINE_SUSPENDED while it is suspended.
 */
public interface SuspendTask {
    @Nullable
    Object run(@NotNull Continuation<? super Unit> continuation);

    /**
     * The same task under the name some callers use; it runs {@link #run}.
     */
    @Nullable
    default Object execute(@NotNull Continuation<? super Unit> continuation) {
        return run(continuation);
    }
}
