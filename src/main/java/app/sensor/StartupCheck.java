/*
 * Declares one suspending check whose result returns through the continuation.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

/**
 * Supertype of PermissionChecker.
 */
public interface StartupCheck {
    /**
     * Returns its result or the coroutine suspension marker.
     */
    Object run(Continuation continuation);
}
