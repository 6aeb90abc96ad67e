/*
 * Declares one suspending report call that completes through its continuation.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

/**
 * Supertype of DebugStatsReporter.
 */
public interface StatsReporter {
    Object report(Continuation continuation);
}
