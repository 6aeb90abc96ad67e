/*
 * Supplies a call-state flow, either as is or shifted by a given delay.
 */
package app.sensor;

public interface CallStateFlowSource {
    kotlinx.coroutines.flow.Flow getFlow();

    kotlinx.coroutines.flow.Flow getFlowWithDelay(long shift);
}
