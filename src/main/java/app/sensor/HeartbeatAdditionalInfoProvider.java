/*
 * Supplies the extra fields attached to a heartbeat record.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

public interface HeartbeatAdditionalInfoProvider {
    HeartbeatData.HeartbeatAdditionalInfo getAdditionalInfo();
}
