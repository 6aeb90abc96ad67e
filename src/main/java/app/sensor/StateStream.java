/*
 * Exposes a state flow and accepts a WakeupReason callback.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.WakeupReason;
import kotlinx.coroutines.flow.Flow;

public interface StateStream {
    Flow getStateFlow();

    void setCallback(WakeupReason callback);
}
