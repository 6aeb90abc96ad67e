/*
 * Supplies a flow of activity updates requested at a given millisecond interval.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface ActivityUpdateSource {
    Flow observeUpdates(long intervalMillis);
}
