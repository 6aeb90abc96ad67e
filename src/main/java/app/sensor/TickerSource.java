/*
 * Returns a Flow for the given interval; each implementation defines its ticks and unit.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface TickerSource {
    Flow createTicker(long interval);
}
