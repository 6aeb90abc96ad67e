package app.sensor;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes display updates as a Flow, which DisplayFlowSource collects through observe.
 */
public interface DisplayWrapper {

    Flow observe();
}
