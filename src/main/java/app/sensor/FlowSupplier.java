/*
 * Supplies a StateFlow, so any collector immediately receives a current value.
 */
package app.sensor;

public interface FlowSupplier {
    kotlinx.coroutines.flow.StateFlow getFlow();
}
