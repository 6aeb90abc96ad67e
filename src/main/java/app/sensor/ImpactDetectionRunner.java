package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A long-running suspend task that the engine controller starts, returning Unit when it ends.
 */
public interface ImpactDetectionRunner {
    Object execute(Continuation<? super Unit> continuation);
}
