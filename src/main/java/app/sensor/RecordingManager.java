/*
 * Contract exposing a recording Flow, the current RecorderState and listener registration.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface RecordingManager {
    void addListener(SdkEvent sdkEvent);

    Flow getRecordingFlow();

    RecorderState getState();
}
