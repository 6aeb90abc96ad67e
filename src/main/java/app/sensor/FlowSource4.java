package app.sensor;

/**
 * Provides a flow, plus one shifted by the given amount.
 */
public interface FlowSource4 {
    kotlinx.coroutines.flow.Flow getFlow();

    kotlinx.coroutines.flow.Flow getFlowWithDelay(long shift);
}
