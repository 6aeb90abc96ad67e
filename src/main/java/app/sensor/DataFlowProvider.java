/*
 * Supplies a single flow of values to whoever asks for it.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface DataFlowProvider {
    Flow flow();
}
