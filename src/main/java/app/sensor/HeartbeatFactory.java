/*
 * Builds one heartbeat record from a reason, the current sensor-flow state and a string.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;
import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatReason;

public interface HeartbeatFactory {
    HeartbeatData createHeartbeat(HeartbeatReason state, SensorFlowState flowState, String str);
}
