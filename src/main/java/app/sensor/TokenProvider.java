/*
 * Suspend-style token fetch, with a forced-refresh flag and a maximum age in minutes.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface TokenProvider {
    Object fetchToken(boolean shouldForceRefresh, int maxAgeMinutes, Continuation continuation);
}
