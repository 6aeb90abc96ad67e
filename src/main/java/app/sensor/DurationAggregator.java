/*
 * Reduces per-state lists of long values to one long per state key.
 */
package app.sensor;

import java.util.List;
import java.util.Map;

public interface DurationAggregator {
    Map<String, Long> aggregate(Map<String, ? extends List<Long>> transitionsByState);
}
