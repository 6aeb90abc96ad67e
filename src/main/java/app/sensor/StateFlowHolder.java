/*
 * Holds an upload configuration: set it, and observe it as a StateFlow.
 */
package app.sensor;

import app.network.UploadConfiguration;

public interface StateFlowHolder
{
    public void setState(
        UploadConfiguration state
    );

    public kotlinx.coroutines.flow.StateFlow getStateFlow();
}
