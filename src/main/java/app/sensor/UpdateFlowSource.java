/*
 * Exposes a single untyped flow of updates.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface UpdateFlowSource {
    Flow getUpdates();
}
