/*
 * Keeps one WiFiSpeedStreakType per BSSID string: save writes it and getStreakType reads it back.
 */
package com.talvario.sdk.internal.phoneonly;

import kotlinx.coroutines.CoroutineScope;

public interface PhoneOnlyVehicleWiFiDb {
	void clear();

	WiFiSpeedStreakType getStreakType(String bssid);

	void runIn(CoroutineScope coroutineScope);

	void save(String bssid, WiFiSpeedStreakType wiFiSpeedStreakType);
}
