package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.NetworkType;

/**
 * The device's current network connection type; NetworkTypeDetector reads it directly,
 * PhoneStateReader through the telephony state (API 30 and later).
 */
public interface PhoneStateSource {
    NetworkType connectionType();
}
