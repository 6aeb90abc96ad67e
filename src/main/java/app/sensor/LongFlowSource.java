package app.sensor;

import kotlinx.coroutines.flow.Flow;

/**
 * Supertype of AudioRouteFlowSource, DelegatingLongFlowSource, StreamFlowProvider.
 */
public interface LongFlowSource {
    Flow flowFor(long streamId);
}
