/*
 * Supplies the on-phone heartbeat features when asked.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

public interface HeartbeatFeaturesSource {
    HeartbeatData.HeartbeatOnPhoneFeatures getFeatures();
}
