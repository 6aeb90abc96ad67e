/*
 * Exposes one raw StateFlow that observers can read and collect.
 */
package app.sensor;

import kotlinx.coroutines.flow.StateFlow;

public interface CrashDetectionEnabledSource {
    StateFlow flow();
}
