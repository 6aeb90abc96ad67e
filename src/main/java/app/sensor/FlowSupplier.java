package app.sensor;

/**
 * Source of a flow.
 */
public interface FlowSupplier {
    kotlinx.coroutines.flow.d0_2 getFlow();
}
