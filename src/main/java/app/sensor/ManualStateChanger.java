/*
 * Suspending entry point that collects manual state change requests.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ManualStateChanger {

    Object collectManualRequests(Continuation continuation);
}
