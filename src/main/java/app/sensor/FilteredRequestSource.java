/*
 * Supplies tokens by delegating to a FilterEngineApi. A flag chooses between a range key built for
 * an index and a sensor-name read.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class FilteredRequestSource implements TokenProvider, ImpactTickHistory {
    public final FilterEngineApi filterEngine;

    public FilteredRequestSource(FilterEngineApi filterEngine) {
        Intrinsics.checkNotNullParameter(filterEngine, "filterEngine");
        this.filterEngine = filterEngine;
    }

    @Override
    public final Object fetchToken(boolean useRangeToken, int index, kotlin.coroutines.Continuation continuation) {
        FilterEngineApi filterEngine = this.filterEngine;
        // Both calls pass 2 as the first argument, and only the range path uses index. Either call
        // may return COROUTINE_SUSPENDED, which goes back to the caller unchanged.
        if (useRangeToken) {
            return filterEngine.buildRangeKey(2, index, continuation);
        }
        return filterEngine.readSensorName(2, continuation);
    }
}
