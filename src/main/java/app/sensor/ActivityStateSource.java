/*
 * Exposes untyped event and state flows, a numeric mode switch and listener registration.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface ActivityStateSource {
    Flow getEventFlow();
    Flow getStateFlow();
    void setMode(int mode);
    void addListener(ModelDownloadRequest request);
}
